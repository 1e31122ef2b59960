/*
 * Runtime method annotation with four optional string attributes named post, get, put and delete,
 * each empty unless set.
 */
package net.obnevex.protos.core.infra.decorator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ExportMethod {
    String post() default "";

    String get() default "";

    String put() default "";

    String delete() default "";
}
