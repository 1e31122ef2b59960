/*
 * Groups three tenant configurations (stored, online, effective) with validity and online flags,
 * an id and two module-name sets; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package net.obnevex.protos.extensions.multitenancy.infra.model;

import java.util.Set;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
@Data
public class AppTenantConfigData {
    private AppTenantConfigBase storedConfig;

    private AppTenantConfigBase onlineConfig;

    private AppTenantConfigBase effectiveConfig;

    private boolean valid;

    private boolean online;

    private String id;

    private Set<String> rootModules;

    private Set<String> modulesWithDependencies;
}
