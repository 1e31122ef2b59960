package net.obnevex.protos.multitenancy.admin.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantMetric;
import net.obnevex.protos.multitenancy.admin.infra.query.AppTenantMetricQuery;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantMetricRef;

@Generated
public interface AppTenantMetricRepo extends AppEntityRepo<AppTenantMetric, AppTenantMetricRef, AppTenantMetricQuery> {
}
