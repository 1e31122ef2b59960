/*
 * A query class with no logic of its own: both constructors defer to AppQuery, and one forwards an
 * AppTenantConfigQueryData.
 */
package net.obnevex.protos.multitenancy.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppQuery;

public class AppTenantConfigQuery extends AppQuery<AppTenantConfigQuery> {

    public AppTenantConfigQuery() {
    }

    public AppTenantConfigQuery(AppTenantConfigQueryData data) {
        super(data);
    }

}
