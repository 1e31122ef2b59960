package net.obnevex.protos.users.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.users.infra.entity.AppUserPermission;
import net.obnevex.protos.users.infra.query.AppUserPermissionQuery;

@Generated
public interface AppUserPermissionRepo extends AppEntityRepo<AppUserPermission, AppUserPermissionRef, AppUserPermissionQuery> {
}
