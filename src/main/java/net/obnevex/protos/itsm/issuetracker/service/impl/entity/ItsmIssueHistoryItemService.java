/*
 * Read-only service that hands an issue-history query straight to the injected repository and
 * returns its list, with no add, update or remove path.
 */
package net.obnevex.protos.itsm.issuetracker.service.impl.entity;

import java.util.List;

import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueHistoryItemRepo;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueHistoryItem;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueHistoryItemQuery;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ItsmIssueHistoryItemService {

    @Autowired
    private ItsmIssueHistoryItemRepo repo;

    public  List<ItsmIssueHistoryItem> findIssueHistoryItemByQuery(ItsmIssueHistoryItemQuery query) {
        // Filtering, ordering and empty results are all decided by the repository, since the query
        // passes through unchanged.
        return repo.findByQuery(query);
    }


}
