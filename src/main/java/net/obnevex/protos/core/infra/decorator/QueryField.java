package net.obnevex.protos.core.infra.decorator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * all fields annotated with @QueryField (included inherited ones) are used when
 * building query
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Repeatable(QueryFields.class)
public @interface QueryField {
    /**
     * Repeated uses on one field are wrapped in QueryFields; read them with getAnnotationsByType.
     */
    QueryFieldType type() default QueryFieldType.DEFAULT;
    String expr() default "";
    String name() default "";
}
