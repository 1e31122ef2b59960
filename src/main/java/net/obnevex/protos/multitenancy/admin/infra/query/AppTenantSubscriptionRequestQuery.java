package net.obnevex.protos.multitenancy.admin.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantSubscriptionRequestRef;

@AppJsonAware
@TypeScriptModel("MultiTenancyAdmin")
@Generated
@GeneratorKeep
public class AppTenantSubscriptionRequestQuery extends AppEntityQuery<AppTenantSubscriptionRequestQuery, AppTenantSubscriptionRequestRef> {


    public AppTenantSubscriptionRequestQuery() {
        super(AppTenantSubscriptionRequestRef.class);
    }

    public AppTenantSubscriptionRequestQuery(AppTenantSubscriptionRequestQueryData data) {
        super(AppTenantSubscriptionRequestRef.class,data);
    }



}
