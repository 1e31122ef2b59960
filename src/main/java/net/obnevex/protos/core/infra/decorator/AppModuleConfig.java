/*
 * Runtime type marker with an optional module name that defaults to an empty string.
 */
package net.obnevex.protos.core.infra.decorator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface AppModuleConfig {
    String module() default "";
}
