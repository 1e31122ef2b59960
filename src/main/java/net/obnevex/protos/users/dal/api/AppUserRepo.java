package net.obnevex.protos.users.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.infra.query.AppUserQuery;

@Generated
public interface AppUserRepo extends AppEntityRepo<AppUser, AppUserRef, AppUserQuery> {
}
