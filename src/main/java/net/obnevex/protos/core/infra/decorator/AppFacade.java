/*
 * Spring @Service-based type annotation where both name and module must be supplied and only
 * prefix has an empty default.
 */
package net.obnevex.protos.core.infra.decorator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Service;

@Service
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface AppFacade {
    String name();

    String module();

    String prefix() default "";
}
