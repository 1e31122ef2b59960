package net.obnevex.protos.itsm.issuetracker.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueComplexity;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueComplexityQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueComplexityRef;

@Generated
public interface ItsmIssueComplexityRepo extends AppEntityRepo<ItsmIssueComplexity, ItsmIssueComplexityRef, ItsmIssueComplexityQuery> {
}
