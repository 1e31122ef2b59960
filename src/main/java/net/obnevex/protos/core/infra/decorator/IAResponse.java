/*
 * Groups a category, a message and IAInfo entries; the empty @Target limits it to use as a nested
 * value.
 */
package net.obnevex.protos.core.infra.decorator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface IAResponse {
    String category() default "";

    // Required, though it may be written as an empty array {}.
    IAInfo[] info();

    String message() default "";
}
