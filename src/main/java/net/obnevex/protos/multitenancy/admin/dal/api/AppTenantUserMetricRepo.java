package net.obnevex.protos.multitenancy.admin.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantUserMetric;
import net.obnevex.protos.multitenancy.admin.infra.query.AppTenantUserMetricQuery;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantUserMetricRef;

@Generated
public interface AppTenantUserMetricRepo extends AppEntityRepo<AppTenantUserMetric, AppTenantUserMetricRef, AppTenantUserMetricQuery> {
}
