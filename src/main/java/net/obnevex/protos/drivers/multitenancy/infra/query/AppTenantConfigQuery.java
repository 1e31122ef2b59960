/*
 * Query type for tenant configuration, passing itself as AppQuery's type argument; it is built
 * empty or from an AppTenantConfigQueryData.
 */
package net.obnevex.protos.drivers.multitenancy.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppQuery;

public class AppTenantConfigQuery extends AppQuery<AppTenantConfigQuery> {

    public AppTenantConfigQuery() {
    }

    public AppTenantConfigQuery(AppTenantConfigQueryData data) {
        super(data);
    }
}
