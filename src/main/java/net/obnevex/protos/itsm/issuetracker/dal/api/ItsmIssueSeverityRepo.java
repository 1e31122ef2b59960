package net.obnevex.protos.itsm.issuetracker.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueSeverity;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueSeverityQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueSeverityRef;

@Generated
public interface ItsmIssueSeverityRepo extends AppEntityRepo<ItsmIssueSeverity, ItsmIssueSeverityRef, ItsmIssueSeverityQuery> {
}
