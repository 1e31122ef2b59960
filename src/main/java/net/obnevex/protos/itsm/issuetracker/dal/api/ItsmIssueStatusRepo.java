package net.obnevex.protos.itsm.issuetracker.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueStatus;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueStatusQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueStatusRef;

@Generated
public interface ItsmIssueStatusRepo extends AppEntityRepo<ItsmIssueStatus, ItsmIssueStatusRef, ItsmIssueStatusQuery> {
}
