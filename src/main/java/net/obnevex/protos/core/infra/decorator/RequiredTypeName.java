package net.obnevex.protos.core.infra.decorator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * provides a tag for hints to required Types : helps in generation of client
 * and server code!
 */
@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RequiredTypeName {
    // No default, so every use must supply value, even if only an empty array.
    String[] value();
}
