package net.obnevex.protos.itsm.issuetracker.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueKind;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueKindQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueKindRef;

@Generated
public interface ItsmIssueKindRepo extends AppEntityRepo<ItsmIssueKind, ItsmIssueKindRef, ItsmIssueKindQuery> {
}
