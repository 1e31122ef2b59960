package net.obnevex.protos.multitenancy.admin.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantMetricRef;

@AppJsonAware
@TypeScriptModel("MultiTenancyAdmin")
@Generated
@GeneratorKeep
public class AppTenantMetricQuery extends AppEntityQuery<AppTenantMetricQuery, AppTenantMetricRef> {
    private StringQuerySelector<AppTenantMetricQuery> groupName = new StringQuerySelector<>(this);
    private StringQuerySelector<AppTenantMetricQuery> metricTenant = new StringQuerySelector<>(this);
    private InstantQuerySelector<AppTenantMetricQuery> referenceDate = new InstantQuerySelector<>(this);
    private InstantQuerySelector<AppTenantMetricQuery> date = new InstantQuerySelector<>(this);



    public AppTenantMetricQuery() {
        super(AppTenantMetricRef.class);
    }

    public AppTenantMetricQuery(AppTenantMetricQueryData data) {
        super(AppTenantMetricRef.class,data);
        groupName.copyFrom(data.getGroupName());
        metricTenant.copyFrom(data.getMetricTenant());
        referenceDate.copyFrom(data.getReferenceDate());
        date.copyFrom(data.getDate());
    }

    public StringQuerySelector<AppTenantMetricQuery> whereGroupName() {
        return groupName;
    }

    public StringQuerySelector<AppTenantMetricQuery> whereMetricTenant() {
        return metricTenant;
    }

    public InstantQuerySelector<AppTenantMetricQuery> whereReferenceDate() {
        return referenceDate;
    }

    public InstantQuerySelector<AppTenantMetricQuery> whereDate() {
        return date;
    }



}
