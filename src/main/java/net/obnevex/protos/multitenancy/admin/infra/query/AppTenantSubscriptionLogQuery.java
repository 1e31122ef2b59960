package net.obnevex.protos.multitenancy.admin.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantSubscriptionLogRef;

@AppJsonAware
@TypeScriptModel("MultiTenancyAdmin")
@Generated
@GeneratorKeep
public class AppTenantSubscriptionLogQuery extends AppEntityQuery<AppTenantSubscriptionLogQuery, AppTenantSubscriptionLogRef> {


    public AppTenantSubscriptionLogQuery() {
        super(AppTenantSubscriptionLogRef.class);
    }

    public AppTenantSubscriptionLogQuery(AppTenantSubscriptionLogQueryData data) {
        super(AppTenantSubscriptionLogRef.class,data);
    }



}
