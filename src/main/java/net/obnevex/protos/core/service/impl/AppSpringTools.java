/*
 * Starts a Spring application for a given main class once a preliminary runner has agreed. `run`
 * first asks `ToolsWinterRunner.runWinter` whether to continue and ends the process with status 0
 * if it returns false. Otherwise it builds a `SpringApplicationBuilder` from the class and passes
 * it through `configure`. `configure` adds the base configuration, plus the Mongo configuration
 * when its class resolves, as sources. It also registers an initializer that places the boot
 * config ahead of the environment's other property sources.
 */
package net.obnevex.protos.core.service.impl;

import java.util.Arrays;
import java.util.Objects;

import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.config.ProtosBaseAppConfig;
import net.obnevex.protos.core.infra.config.ProtosCascadeConfig;
import net.obnevex.protos.core.service.impl.tools.ToolsWinterRunner;

import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ApplicationContextInitializer;
import org.springframework.context.ConfigurableApplicationContext;

public class AppSpringTools {

    public static SpringApplicationBuilder configure(SpringApplicationBuilder builder) {
        ProtosCascadeConfig bootConfig = App.getBootConfig();
        Class baseAppConfigClass = ProtosBaseAppConfig.class;
        // `orNull` gives null when the class cannot be loaded, and the `nonNull` filter below then
        // drops it, so only resolved classes become sources.
        Class baseMongoAppConfigClass = ProtosCascadeConfig.loadClass("net.obnevex.protos.core.dal.mongodb.config.ProtosBaseMongoAppConfig").orNull();
        builder.sources(
                        Arrays.asList(
                                baseAppConfigClass,
                                baseMongoAppConfigClass
                        ).stream().filter(Objects::nonNull)
                                .toArray(Class[]::new)
                ).initializers((ApplicationContextInitializer<ConfigurableApplicationContext>) context -> {
                    // `addFirst` gives the boot config precedence, so its keys win over the same
                    // keys defined in any later property source.
                    context.getEnvironment()
                            .getPropertySources()
                            .addFirst(bootConfig);
                });
        return builder;
    }

    public static void run(Class<?> clazz, String[] args) {
        boolean started = ToolsWinterRunner.runWinter(clazz, args);
        // Exiting here with status 0 means Spring is never started when the runner reports false.
        if (!started) {
            System.exit(0);
        }
        configure(new SpringApplicationBuilder()
                .sources(clazz))
                .run(args);
    }
}
