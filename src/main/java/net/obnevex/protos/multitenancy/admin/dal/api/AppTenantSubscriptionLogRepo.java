package net.obnevex.protos.multitenancy.admin.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantSubscriptionLog;
import net.obnevex.protos.multitenancy.admin.infra.query.AppTenantSubscriptionLogQuery;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantSubscriptionLogRef;

@Generated
public interface AppTenantSubscriptionLogRepo extends AppEntityRepo<AppTenantSubscriptionLog, AppTenantSubscriptionLogRef, AppTenantSubscriptionLogQuery> {
}
