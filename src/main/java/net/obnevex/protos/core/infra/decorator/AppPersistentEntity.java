/*
 * Runtime type annotation whose string attributes all default to empty; typeEntity defaults to
 * void.class when omitted.
 */
package net.obnevex.protos.core.infra.decorator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface AppPersistentEntity {
    String module() default "";
    String shortName() default "";
    String pluralName() default "";
    Class typeEntity() default void.class;
}
