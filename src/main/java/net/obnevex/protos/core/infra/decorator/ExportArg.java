/*
 * Runtime parameter annotation whose value picks an AppExportArgType, with DEFAULT used when
 * omitted.
 */
package net.obnevex.protos.core.infra.decorator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface ExportArg {
    AppExportArgType value() default AppExportArgType.DEFAULT;
}
