package net.obnevex.protos.itsm.projects.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmOs;
import net.obnevex.protos.itsm.projects.infra.query.ItsmOsQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmOsRef;

@Generated
public interface ItsmOsRepo extends AppEntityRepo<ItsmOs, ItsmOsRef, ItsmOsQuery> {
}
