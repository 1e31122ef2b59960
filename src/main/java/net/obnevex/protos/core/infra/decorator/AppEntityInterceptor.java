/*
 * Marks a type or method with an optional module, target classes and phases, all retained for
 * runtime reflection; each array defaults to empty when omitted.
 */
package net.obnevex.protos.core.infra.decorator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;

@Target({ElementType.TYPE,ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface AppEntityInterceptor {
    String module() default "";
    Class[] types() default {};
    AppEntityInterceptorPhase[] phases() default {};
}
