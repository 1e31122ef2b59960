package net.obnevex.protos.itsm.issuetracker.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueClarity;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueClarityQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueClarityRef;

@Generated
public interface ItsmIssueClarityRepo extends AppEntityRepo<ItsmIssueClarity, ItsmIssueClarityRef, ItsmIssueClarityQuery> {
}
