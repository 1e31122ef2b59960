package net.obnevex.protos.itsm.projects.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmComponentVersion;
import net.obnevex.protos.itsm.projects.infra.query.ItsmComponentVersionQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentVersionRef;

@Generated
public interface ItsmComponentVersionRepo extends AppEntityRepo<ItsmComponentVersion, ItsmComponentVersionRef, ItsmComponentVersionQuery> {
}
