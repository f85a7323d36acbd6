package cn.com.pg.paas.commons.annotation.jpa;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Allowed on fields only. RUNTIME retention keeps the annotation readable through reflection while
 * the program runs.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface QueryExpression {
    /**
     * Pojo field that must be related in the sql statement
     * @return pojo field's name
     */
    String field() default "";

    /**
     * The operator to use
     * @return sql operator
     */
    ComparisonOperator value() default ComparisonOperator.EQUAL;

}
