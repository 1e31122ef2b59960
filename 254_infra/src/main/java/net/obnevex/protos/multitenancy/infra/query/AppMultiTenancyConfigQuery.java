/*
 * A query class with no logic of its own: both constructors defer to AppQuery, and one forwards an
 * AppMultiTenancyConfigQueryData.
 */
package net.obnevex.protos.multitenancy.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppQuery;

public class AppMultiTenancyConfigQuery extends AppQuery<AppMultiTenancyConfigQuery> {

    public AppMultiTenancyConfigQuery() {
    }

    public AppMultiTenancyConfigQuery(AppMultiTenancyConfigQueryData data) {
        super(data);
    }

}
