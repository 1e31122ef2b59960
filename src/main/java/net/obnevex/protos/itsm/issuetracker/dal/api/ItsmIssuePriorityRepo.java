package net.obnevex.protos.itsm.issuetracker.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssuePriority;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssuePriorityQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssuePriorityRef;

@Generated
public interface ItsmIssuePriorityRepo extends AppEntityRepo<ItsmIssuePriority, ItsmIssuePriorityRef, ItsmIssuePriorityQuery> {
}
