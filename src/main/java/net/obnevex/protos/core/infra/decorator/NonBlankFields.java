/*
 * Runtime field annotation carrying a required list of names.
 */
package net.obnevex.protos.core.infra.decorator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NonBlankFields {
    /**
     * Required, but an empty array {} still compiles, giving readers zero names.
     */
    String[] names();
}
