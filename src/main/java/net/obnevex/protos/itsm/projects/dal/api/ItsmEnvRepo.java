package net.obnevex.protos.itsm.projects.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmEnv;
import net.obnevex.protos.itsm.projects.infra.query.ItsmEnvQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmEnvRef;

@Generated
public interface ItsmEnvRepo extends AppEntityRepo<ItsmEnv, ItsmEnvRef, ItsmEnvQuery> {
}
