package net.obnevex.protos.itsm.projects.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmTaskListStatus;
import net.obnevex.protos.itsm.projects.infra.query.ItsmTaskListStatusQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmTaskListStatusRef;

@Generated
public interface ItsmTaskListStatusRepo extends AppEntityRepo<ItsmTaskListStatus, ItsmTaskListStatusRef, ItsmTaskListStatusQuery> {
}
