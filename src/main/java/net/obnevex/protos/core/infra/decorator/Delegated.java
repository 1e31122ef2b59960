/*
 * Runtime field annotation with one boolean flag, pullUp, which is false unless set.
 */
package net.obnevex.protos.core.infra.decorator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Delegated {
    boolean pullUp() default false;
}
