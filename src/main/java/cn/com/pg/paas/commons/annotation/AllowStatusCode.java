/*
 * Declares a Bean Validation constraint for fields and parameters, kept at runtime, whose check is
 * done by AllowStatusCodeValidator. message, groups and payload are the attributes every
 * javax.validation constraint must declare.
 */
package cn.com.pg.paas.commons.annotation;

import cn.com.pg.paas.commons.validator.AllowStatusCodeValidator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * The Integer it marks must be one of the listed status codes, or null.
 */
@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Constraint(validatedBy = AllowStatusCodeValidator.class)
public @interface AllowStatusCode {

    String[] value();

    String message() default "status code is not allowed";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
