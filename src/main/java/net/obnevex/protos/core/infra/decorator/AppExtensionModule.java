/*
 * Spring @Service-based type annotation in which only name is required, while prefix and both
 * dependency lists default to empty.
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
public @interface AppExtensionModule {
    String name();

    String prefix() default "";

    String[] dependencies() default {};

    String[] recommendedDependencies() default {};

    /**
     * Defaults to "1.0.0" when omitted.
     */
    String version() default "1.0.0";
}
