/*
 * Lists the two ways tenant data can be laid out: one shared database, or a separate database for
 * each tenant.
 */
package net.obnevex.protos.extensions.multitenancy.infra.model;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
public enum AppTenantStrategy {
    SHARED_DATABASE,
    DATABASE_PER_TENANT,
}
