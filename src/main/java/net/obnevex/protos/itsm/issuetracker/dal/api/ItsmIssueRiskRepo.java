package net.obnevex.protos.itsm.issuetracker.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueRisk;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueRiskQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueRiskRef;

@Generated
public interface ItsmIssueRiskRepo extends AppEntityRepo<ItsmIssueRisk, ItsmIssueRiskRef, ItsmIssueRiskQuery> {
}
