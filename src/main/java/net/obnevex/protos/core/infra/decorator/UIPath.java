/*
 * Runtime annotation for fields or types holding one required string.
 */
package net.obnevex.protos.core.infra.decorator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD,ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface UIPath {
    // Named value, so it can be written as @UIPath("...") with no member name.
    String value();
}
