package net.obnevex.protos.multitenancy.admin.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantUserMetricRef;

@AppJsonAware
@TypeScriptModel("MultiTenancyAdmin")
@Generated
@GeneratorKeep
public class AppTenantUserMetricQuery extends AppEntityQuery<AppTenantUserMetricQuery, AppTenantUserMetricRef> {
    private StringQuerySelector<AppTenantUserMetricQuery> groupName = new StringQuerySelector<>(this);
    private StringQuerySelector<AppTenantUserMetricQuery> metricTenant = new StringQuerySelector<>(this);
    private InstantQuerySelector<AppTenantUserMetricQuery> referenceDate = new InstantQuerySelector<>(this);
    private InstantQuerySelector<AppTenantUserMetricQuery> date = new InstantQuerySelector<>(this);
    private AppRefQuerySelector<AppUserRef, AppTenantUserMetricQuery> user = new AppRefQuerySelector<>(AppUserRef.class, this);




    public AppTenantUserMetricQuery() {
        super(AppTenantUserMetricRef.class);
    }

    public AppTenantUserMetricQuery(AppTenantUserMetricQueryData data) {
        super(AppTenantUserMetricRef.class,data);
        groupName.copyFrom(data.getGroupName());
        metricTenant.copyFrom(data.getMetricTenant());
        referenceDate.copyFrom(data.getReferenceDate());
        date.copyFrom(data.getDate());
        user.copyFrom(data.getUser());
    }

    public StringQuerySelector<AppTenantUserMetricQuery> whereGroupName() {
        return groupName;
    }

    public StringQuerySelector<AppTenantUserMetricQuery> whereMetricTenant() {
        return metricTenant;
    }

    public InstantQuerySelector<AppTenantUserMetricQuery> whereReferenceDate() {
        return referenceDate;
    }

    public InstantQuerySelector<AppTenantUserMetricQuery> whereDate() {
        return date;
    }

    public AppRefQuerySelector<AppUserRef, AppTenantUserMetricQuery> whereUser() {
        return user;
    }



}
