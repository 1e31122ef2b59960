package net.obnevex.protos.multitenancy.admin.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantSubscription;
import net.obnevex.protos.multitenancy.admin.infra.query.AppTenantSubscriptionQuery;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantSubscriptionRef;

@Generated
public interface AppTenantSubscriptionRepo extends AppEntityRepo<AppTenantSubscription, AppTenantSubscriptionRef, AppTenantSubscriptionQuery> {
}
