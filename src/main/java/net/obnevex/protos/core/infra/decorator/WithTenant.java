/*
 * Exposes a tenant string through a getter and setter, with no parent interface.
 */
package net.obnevex.protos.core.infra.decorator;

@TypeScriptModel("Core")
public interface WithTenant {
    void setTenant(String tenant);

    String getTenant();
}
