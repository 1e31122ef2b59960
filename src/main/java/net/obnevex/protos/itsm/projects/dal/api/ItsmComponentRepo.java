package net.obnevex.protos.itsm.projects.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmComponent;
import net.obnevex.protos.itsm.projects.infra.query.ItsmComponentQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentRef;

@Generated
public interface ItsmComponentRepo extends AppEntityRepo<ItsmComponent, ItsmComponentRef, ItsmComponentQuery> {
}
