/*
 * Enumerates the two tenant strategies: shared database and database per tenant.
 */
package net.obnevex.protos.multitenancy.infra.model;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("MultiTenancy")
public enum AppTenantStrategy {
    SHARED_DATABASE,
    DATABASE_PER_TENANT,
}
