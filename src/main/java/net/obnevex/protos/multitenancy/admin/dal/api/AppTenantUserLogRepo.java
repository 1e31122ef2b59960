package net.obnevex.protos.multitenancy.admin.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantUserLog;
import net.obnevex.protos.multitenancy.admin.infra.query.AppTenantUserLogQuery;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantUserLogRef;

@Generated
public interface AppTenantUserLogRepo extends AppEntityRepo<AppTenantUserLog, AppTenantUserLogRef, AppTenantUserLogQuery> {
}
