/*
 * Declares a named permission with a required mode on a type, readable at runtime; the compiler
 * wraps repeats on one type into AppPermissions.
 */
package net.obnevex.protos.core.infra.decorator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionType;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Repeatable(AppPermissions.class)
public @interface AppPermission {
    String value();
    AppUserPermissionMode mode();
    // OTHER is used when type is omitted.
    AppUserPermissionType type() default AppUserPermissionType.OTHER;
    String module() default "";
}
