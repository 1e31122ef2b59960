package net.obnevex.protos.multitenancy.admin.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantSubscriptionRef;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantSubscriptionRequestRef;

@AppJsonAware
@TypeScriptModel("MultiTenancyAdmin")
@Generated
@GeneratorKeep
public class AppTenantSubscriptionQuery extends AppEntityQuery<AppTenantSubscriptionQuery, AppTenantSubscriptionRef> {
    private AppRefQuerySelector<AppTenantSubscriptionRequestRef,AppTenantSubscriptionQuery> request = new AppRefQuerySelector<>(AppTenantSubscriptionRequestRef.class,this);




    public AppTenantSubscriptionQuery() {
        super(AppTenantSubscriptionRef.class);
    }

    public AppTenantSubscriptionQuery(AppTenantSubscriptionQueryData data) {
        super(AppTenantSubscriptionRef.class,data);
        request.copyFrom(data.getRequest());
    }

    public AppRefQuerySelector<AppTenantSubscriptionRequestRef,AppTenantSubscriptionQuery> whereRequest() {
        return request;
    }



}
