package net.obnevex.protos.itsm.issuetracker.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueBoard;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueBoardQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueBoardRef;

@Generated
public interface ItsmIssueBoardRepo extends AppEntityRepo<ItsmIssueBoard, ItsmIssueBoardRef, ItsmIssueBoardQuery> {
}
