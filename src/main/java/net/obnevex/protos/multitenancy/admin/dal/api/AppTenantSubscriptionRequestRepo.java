package net.obnevex.protos.multitenancy.admin.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantSubscriptionRequest;
import net.obnevex.protos.multitenancy.admin.infra.query.AppTenantSubscriptionRequestQuery;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantSubscriptionRequestRef;

@Generated
public interface AppTenantSubscriptionRequestRepo extends AppEntityRepo<AppTenantSubscriptionRequest, AppTenantSubscriptionRequestRef, AppTenantSubscriptionRequestQuery> {
}
