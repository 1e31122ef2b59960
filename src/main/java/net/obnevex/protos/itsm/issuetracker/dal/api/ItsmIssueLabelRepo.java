package net.obnevex.protos.itsm.issuetracker.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueLabel;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueLabelQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueLabelRef;

@Generated
public interface ItsmIssueLabelRepo extends AppEntityRepo<ItsmIssueLabel, ItsmIssueLabelRef, ItsmIssueLabelQuery> {
}
