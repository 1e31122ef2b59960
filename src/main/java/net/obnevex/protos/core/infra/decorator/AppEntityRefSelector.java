/*
 * Field annotation with a value string and an entity-name list, both empty by default; it also
 * carries Spring's @Service as a meta-annotation.
 */
package net.obnevex.protos.core.infra.decorator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Service;

@Service
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface AppEntityRefSelector {
    String value() default "";
    String[] entities() default {};
}
