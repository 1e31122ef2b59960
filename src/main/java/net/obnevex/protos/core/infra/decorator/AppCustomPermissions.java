/*
 * Container the compiler fills when AppCustomPermission is repeated on one type; it may also be
 * written directly with its own module value.
 */
package net.obnevex.protos.core.infra.decorator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface AppCustomPermissions {
    AppCustomPermission[] value();
    String module() default "";
}
