package net.obnevex.protos.extensions.multitenancy.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * A maintenance request on one tenant (its id): the new passwords of its administrator and of its
 * root user.
 */
@Data
@TypeScriptModel("MultiTenancyAdmin")
public class AppTenantMaintenance {
    private String id;
    private String adminPassword;
    private String rootPassword;
}
