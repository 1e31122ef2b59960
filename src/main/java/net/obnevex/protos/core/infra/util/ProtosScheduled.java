/*
 * Runtime-retained method annotation carrying four string attributes, each defaulting to empty,
 * for code that reads it reflectively.
 */
package net.obnevex.protos.core.infra.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtosScheduled {
    String property() default "";
    String value() default "";
    String defaultExpr() default "";
    String module() default "";
}
