package net.obnevex.protos.identities.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.identities.infra.entity.AppIdentityContact;
import net.obnevex.protos.identities.infra.query.AppIdentityContactQuery;
import net.obnevex.protos.identities.infra.ref.AppIdentityContactRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AppIdentityContactRepo extends AppEntityRepo<AppIdentityContact, AppIdentityContactRef, AppIdentityContactQuery> {
}
