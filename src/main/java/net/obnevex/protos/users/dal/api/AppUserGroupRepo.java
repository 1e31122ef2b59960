package net.obnevex.protos.users.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.infra.query.AppUserGroupQuery;

@Generated
public interface AppUserGroupRepo extends AppEntityRepo<AppUserGroup, AppUserGroupRef, AppUserGroupQuery> {
}
