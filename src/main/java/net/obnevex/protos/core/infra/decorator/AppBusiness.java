/*
 * Runtime-readable type annotation that carries Spring's @Service, so classes annotated with it
 * are picked up by component scanning; module is optional.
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
public @interface AppBusiness {
    String module() default "";
}
