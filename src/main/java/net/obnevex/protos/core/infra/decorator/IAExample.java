/*
 * Attaches to methods a query string and a nested IAResponse, both required and readable by
 * reflection at runtime.
 */
package net.obnevex.protos.core.infra.decorator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface IAExample {
    String query();

    /**
     * Nested annotation value; IAResponse in turn holds an array of IAInfo entries.
     */
    IAResponse response();
}
