package net.obnevex.protos.identities.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.identities.infra.entity.AppIdentityContactType;
import net.obnevex.protos.identities.infra.query.AppIdentityContactTypeQuery;
import net.obnevex.protos.identities.infra.ref.AppIdentityContactTypeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AppIdentityContactTypeRepo extends AppEntityRepo<AppIdentityContactType, AppIdentityContactTypeRef, AppIdentityContactTypeQuery> {
}
