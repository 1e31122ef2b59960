/*
 * Describes one entry inside an IAResponse; the empty @Target means it can only appear as a member
 * value of another annotation.
 */
package net.obnevex.protos.core.infra.decorator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface IAInfo {
    // Only required member; every other member falls back to an empty string or empty array.
    String method();

    String mode() default "";

    String param() default "";

    String description() default "";

    // Defaults to an empty array, so readers get zero names rather than null when it is omitted.
    String[] requiredFields() default {};
}
