package net.obnevex.protos.itsm.projects.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectPhase;
import net.obnevex.protos.itsm.projects.infra.query.ItsmProjectPhaseQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectPhaseRef;

@Generated
public interface ItsmProjectPhaseRepo extends AppEntityRepo<ItsmProjectPhase, ItsmProjectPhaseRef, ItsmProjectPhaseQuery> {
}
