/*
 * Contract for looking up a tenant's string properties by provider type, optionally narrowed to
 * one module; the two-argument form passes a null module.
 */
package net.obnevex.protos.multitenancy.infra;

import java.util.Map;

import net.obnevex.protos.core.infra.model.RepoProviderType;

public interface MultiTenancyContext {

    default Map<String, String> getTenantProperties(RepoProviderType providerType, String tenant) {
        return getTenantProperties(providerType, null, tenant);
    }

    Map<String, String> getTenantProperties(RepoProviderType providerType, String module, String tenant);
}
