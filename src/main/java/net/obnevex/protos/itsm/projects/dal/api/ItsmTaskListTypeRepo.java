package net.obnevex.protos.itsm.projects.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmTaskListType;
import net.obnevex.protos.itsm.projects.infra.query.ItsmTaskListTypeQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmTaskListTypeRef;

@Generated
public interface ItsmTaskListTypeRepo extends AppEntityRepo<ItsmTaskListType, ItsmTaskListTypeRef, ItsmTaskListTypeQuery> {
}
