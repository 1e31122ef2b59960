/*
 * Builds and starts the Spring Boot application from the platform's base configuration, plus the
 * MongoDB configuration when its class can be loaded. It also puts the boot config first among the
 * property sources, so its values take precedence.
 */
package net.obnevex.protos.core.service.impl;

import java.util.Arrays;
import java.util.Objects;

import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.config.ProtosBaseAppConfig;
import net.obnevex.protos.core.infra.config.ProtosCascadeConfig;

import org.springframework.boot.builder.SpringApplicationBuilder;

public class AppSpringApplication {
    public static SpringApplicationBuilder configure(SpringApplicationBuilder builder) {
        ProtosCascadeConfig bootConfig = App.getBootConfig();
        Class protosBaseAppConfig = ProtosBaseAppConfig.class;
        // When loadClass finds nothing, orNull gives null and the nonNull filter below drops it,
        // so only configurations that resolved are passed as sources.
        Class protosBaseMongoAppConfig = ProtosCascadeConfig.loadClass("net.obnevex.protos.core.dal.mongodb.config.ProtosBaseMongoAppConfig").orNull();
        builder
                .sources(Arrays.asList(
                                        protosBaseAppConfig
                                        , protosBaseMongoAppConfig
                                ).stream()
                                .filter(Objects::nonNull)
                                .toArray(Class[]::new)
                )
                .initializers(context -> {
                    // Add property sources early in the startup process
                    context.getEnvironment().getPropertySources().addFirst(bootConfig);
                });
        return builder;
    }

    public static void run(Class<?> clazz, String[] args) {
        // The caller's class goes in as a source first, and configure then adds the base
        // configurations to the same builder before it runs.
        configure(new SpringApplicationBuilder()
                .sources(clazz))
                .run(args);
    }


}
