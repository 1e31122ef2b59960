package net.obnevex.protos.itsm.projects.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmEnvVersion;
import net.obnevex.protos.itsm.projects.infra.query.ItsmEnvVersionQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmEnvVersionRef;

@Generated
public interface ItsmEnvVersionRepo extends AppEntityRepo<ItsmEnvVersion, ItsmEnvVersionRef, ItsmEnvVersionQuery> {
}
