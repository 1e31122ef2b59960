package net.obnevex.protos.itsm.projects.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmTaskList;
import net.obnevex.protos.itsm.projects.infra.query.ItsmTaskListQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmTaskListRef;

@Generated
public interface ItsmTaskListRepo extends AppEntityRepo<ItsmTaskList, ItsmTaskListRef, ItsmTaskListQuery> {
}
