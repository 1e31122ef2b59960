package net.obnevex.protos.identities.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.identities.infra.entity.AppCivilStatus;
import net.obnevex.protos.identities.infra.query.AppCivilStatusQuery;
import net.obnevex.protos.identities.infra.ref.AppCivilStatusRef;

@Generated
public interface AppCivilStatusRepo extends AppEntityRepo<AppCivilStatus, AppCivilStatusRef, AppCivilStatusQuery> {
}
