/*
 * Runtime annotation for types, methods or fields that carries a list of strings rather than a
 * flag.
 */
package net.obnevex.protos.core.infra.decorator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface GeneratorDiscard {
    // Named value, so it can be written as @GeneratorDiscard({"a", "b"}); when omitted, readers
    // get an empty array, not null.
    String[] value() default {};
}
