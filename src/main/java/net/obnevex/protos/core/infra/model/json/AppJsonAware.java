/*
 * Marks a type with an annotation that has no attributes and can be read through reflection at
 * runtime.
 */
package net.obnevex.protos.core.infra.model.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface AppJsonAware {
}
