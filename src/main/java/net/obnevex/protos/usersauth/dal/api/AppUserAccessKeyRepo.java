package net.obnevex.protos.usersauth.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.usersauth.infra.entity.AppUserAccessKey;
import net.obnevex.protos.usersauth.infra.query.AppUserUserAccessKeyQuery;

/**
 * Store of the users' access keys (passwords and authenticator state), as the query types them.
 */
public interface AppUserAccessKeyRepo extends AppEntityRepo<AppUserAccessKey, AppUserRef, AppUserUserAccessKeyQuery> {
}
