/*
 * Bean Validation check for an Integer field: initialize stores the allowed codes from the
 * AllowStatusCode annotation as strings, and isValid matches the value's decimal text against
 * them.
 */
package cn.com.pg.paas.commons.validator;

import cn.com.pg.paas.commons.annotation.AllowStatusCode;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang3.ArrayUtils;

public class AllowStatusCodeValidator implements
        ConstraintValidator<AllowStatusCode, Integer> {
    private String[] values;

    @Override
    public void initialize(AllowStatusCode integerStatus) {
        this.values = integerStatus.value();
    }

    @Override
    public boolean isValid(Integer value, ConstraintValidatorContext constraintValidatorContext) {
        // Null counts as valid; otherwise, for example, 404 passes only if "404" is listed.
        return (value == null) || ArrayUtils.contains(this.values, value.toString());
    }

}
