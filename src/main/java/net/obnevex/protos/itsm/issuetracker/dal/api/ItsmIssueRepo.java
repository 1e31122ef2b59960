package net.obnevex.protos.itsm.issuetracker.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssue;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueRef;

@Generated
public interface ItsmIssueRepo extends AppEntityRepo<ItsmIssue, ItsmIssueRef, ItsmIssueQuery> {
}
