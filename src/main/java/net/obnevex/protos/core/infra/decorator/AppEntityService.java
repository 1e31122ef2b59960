/*
 * Spring @Service-based type annotation whose entityType is required, so every use must name a
 * class; module is optional.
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
public @interface AppEntityService {
    String module() default "";
    Class entityType();
}
