/*
 * Type annotation meta-annotated with Spring's @Component, so annotated classes become scan
 * candidates; module defaults to an empty string.
 */
package net.obnevex.protos.core.infra.decorator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

@Component
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface AppComponent {
    String module() default "";
}
