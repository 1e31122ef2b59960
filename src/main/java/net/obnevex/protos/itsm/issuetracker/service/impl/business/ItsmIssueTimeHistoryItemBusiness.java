/*
 * Saves time history items for one issue and reads them back. The batch method stamps each item
 * with the given issue reference and sends it to the repository's add or update. The query method
 * passes its query straight to the repository.
 */
package net.obnevex.protos.itsm.issuetracker.service.impl.business;

import java.util.List;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueTimeHistoryItemRepo;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueTimeHistoryItem;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueTimeHistoryItemQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueRef;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Stores the time history items of an issue against that issue, and finds them back.
 */
@AppBusiness
@ForModule("ItsmIssueTracker")
public class ItsmIssueTimeHistoryItemBusiness {
    @Autowired
    private ItsmIssueTimeHistoryItemRepo repo;

    /**
     * Returns false only for a null or empty list, and true once every item has been passed on.
     * The issue reference is overwritten on each item, even one that held another issue.
     */
    public boolean batchAddOrUpdateIssueTimeHistoryItem(List<ItsmIssueTimeHistoryItem> list, ItsmIssueRef itsmIssueRef) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (ItsmIssueTimeHistoryItem item : list) {
            item.setIssue(itsmIssueRef);
            // A blank id marks an item not yet stored, so it is added; any other id is updated in
            // place.
            if (NBlankable.isBlank(item.getId())) {
                repo.add(item);
            } else {
                repo.update(item);
            }
        }
        return true;
    }

    public List<ItsmIssueTimeHistoryItem> findIssueTimeHistoryItemByQuery(ItsmIssueTimeHistoryItemQuery query) {
        return repo.findByQuery(query);
    }
}
