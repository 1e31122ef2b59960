package net.obnevex.protos.modules.identities.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.identities.infra.entity.AppCivility;
import net.obnevex.protos.identities.infra.query.AppCivilityQuery;
import net.obnevex.protos.identities.infra.ref.AppCivilityRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AppCivilityRepo  extends AppEntityRepo<AppCivility, AppCivilityRef, AppCivilityQuery> {

}
