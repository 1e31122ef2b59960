/*
 * Runtime annotation for types or fields holding a required array of strings.
 */
package net.obnevex.protos.core.infra.decorator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RequiresModule {
    // No default, so each use must list strings, possibly as an empty array.
    String[] value();
}
