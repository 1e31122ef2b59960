/*
 * Type-level runtime annotation describing a module by name, prefix, dependency lists, version and
 * module type. It is itself annotated with Spring's @Service, so Spring treats classes carrying it
 * as service components during component scanning.
 */
package net.obnevex.protos.core.infra.decorator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.obnevex.protos.core.infra.model.AppModuleType;

import org.springframework.stereotype.Service;

/**
 * Defines an entity that represents a Module (AppModule)
 */
@Service
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface SimpleAppModule {
    /**
     * Required, as is moduleType; every other member has a default.
     */
    String name();
    String prefix() default "";
    /**
     * Both dependency lists default to empty arrays, so readers get zero entries rather than null.
     */
    String[] dependencies() default {};
    String[] recommendedDependencies() default {};
    /**
     * Used whenever a module gives no version, so all such modules report 1.0.0.
     */
    String version() default "1.0.0";
    AppModuleType moduleType();
}
