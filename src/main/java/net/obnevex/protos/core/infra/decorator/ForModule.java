/*
 * Runtime type annotation carrying one required string value, so each use must supply it.
 */
package net.obnevex.protos.core.infra.decorator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ForModule {
    String value();
}
