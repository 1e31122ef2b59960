package net.obnevex.protos.itsm.issuetracker.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueType;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueTypeQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

@Generated
public interface ItsmIssueTypeRepo extends AppEntityRepo<ItsmIssueType, ItsmIssueTypeRef, ItsmIssueTypeQuery> {
}
