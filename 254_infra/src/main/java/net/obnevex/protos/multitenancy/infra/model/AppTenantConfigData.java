/*
 * Holds a tenant's configuration as stored, online and effective AppTenantConfig snapshots, with
 * valid and online flags, an id, and root and dependency module-name sets; Lombok @Data generates
 * its accessors.
 */
package net.obnevex.protos.multitenancy.infra.model;

import java.util.Set;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.multitenancy.infra.entity.AppTenantConfig;

@Data
@TypeScriptModel("MultiTenancy")
public class AppTenantConfigData {
    private AppTenantConfig storedConfig;
    private AppTenantConfig onlineConfig;
    private AppTenantConfig effectiveConfig;
    private boolean valid;
    private boolean online;
    private String id;
    private Set<String> rootModules;
    private Set<String> modulesWithDependencies;
}
