package net.obnevex.protos.itsm.issuetracker.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueHistoryItem;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueHistoryItemQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueHistoryItemRef;

@Generated
public interface ItsmIssueHistoryItemRepo extends AppEntityRepo<ItsmIssueHistoryItem, ItsmIssueHistoryItemRef, ItsmIssueHistoryItemQuery> {
}
