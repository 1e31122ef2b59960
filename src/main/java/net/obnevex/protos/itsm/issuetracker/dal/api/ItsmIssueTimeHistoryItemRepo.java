package net.obnevex.protos.itsm.issuetracker.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueTimeHistoryItem;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueTimeHistoryItemQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTimeHistoryItemRef;

@Generated
public interface ItsmIssueTimeHistoryItemRepo extends AppEntityRepo<ItsmIssueTimeHistoryItem, ItsmIssueTimeHistoryItemRef, ItsmIssueTimeHistoryItemQuery> {
}
