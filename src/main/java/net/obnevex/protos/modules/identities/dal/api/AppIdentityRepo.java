package net.obnevex.protos.modules.identities.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;

@Generated
public interface AppIdentityRepo  extends AppEntityRepo<AppIdentity, AppIdentityRef, AppIdentityQuery> {

}
