package net.obnevex.protos.extensions.multitenancy.infra;

/**
 * Looks up a named property for one tenant, scoped by the type that asks for it, so two types can
 * use the same name without clashing.
 */
public interface MultiTenancyContext {
    public String getTenantProperty(String tenantId,String forType, String name) ;
}
