package net.obnevex.protos.modules.identities.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.identities.infra.entity.AppIdentityKeyType;
import net.obnevex.protos.identities.infra.query.AppIdentityKeyTypeQuery;
import net.obnevex.protos.identities.infra.ref.AppIdentityKeyTypeRef;

@Generated
public interface AppIdentityKeyTypeRepo  extends AppEntityRepo<AppIdentityKeyType, AppIdentityKeyTypeRef, AppIdentityKeyTypeQuery> {

}
