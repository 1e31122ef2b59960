package net.obnevex.protos.extensions.multitenancy.infra;

import java.util.Map;

import net.obnevex.protos.core.infra.model.RepoProviderType;

/**
 * Looks up a named property for one tenant, scoped by the type that asks for it, so two types can
 * use the same name without clashing.
 */
public interface MultiTenancyContext {
    public String getTenantProperty(String tenantId,String forType, String name) ;

    /**
     * The connection settings of one tenant for a kind of store, each read by its name.
     */
    public Map<String, String> getTenantProperties(RepoProviderType providerType, String tenantId);
}
