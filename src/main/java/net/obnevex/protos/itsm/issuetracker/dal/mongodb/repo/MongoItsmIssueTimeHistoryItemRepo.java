/*
 * Spring repository for issue time history items stored in MongoDB, built on the shared generic
 * base. The constructor gives the base its four classes, and queryBuilder adds filters on the
 * issue and project references to the base builder.
 */
package net.obnevex.protos.itsm.issuetracker.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueTimeHistoryItemRepo;
import net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity.MongoItsmIssueTimeHistoryItem;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueTimeHistoryItem;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueTimeHistoryItemQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTimeHistoryItemRef;

import org.springframework.stereotype.Repository;

@Repository
public class MongoItsmIssueTimeHistoryItemRepo extends MongoRepoBase< ItsmIssueTimeHistoryItem, ItsmIssueTimeHistoryItemRef, ItsmIssueTimeHistoryItemQuery, MongoItsmIssueTimeHistoryItem> implements  ItsmIssueTimeHistoryItemRepo {

    public MongoItsmIssueTimeHistoryItemRepo() {
        // The classes go in the same order as the generic parameters, giving the base the runtime
        // types that erasure hides.
        super(ItsmIssueTimeHistoryItem.class, ItsmIssueTimeHistoryItemRef.class, ItsmIssueTimeHistoryItemQuery.class, MongoItsmIssueTimeHistoryItem.class);
    }

    @Override
    public MongoQueryBuilderWithRepo< ItsmIssueTimeHistoryItem, ItsmIssueTimeHistoryItemRef, ItsmIssueTimeHistoryItemQuery, MongoItsmIssueTimeHistoryItem> queryBuilder(ItsmIssueTimeHistoryItemQuery q) {
        // A null query becomes an empty one, so the selector calls below always have an object to
        // read.
        if (q == null) {
            q = new ItsmIssueTimeHistoryItemQuery();
        }
        // Reference selectors on the "issue" and "project" fields are chained onto the builder the
        // base returns for the same query.
        return super.queryBuilder(q)
                .whereRefQuerySelector("issue",q.whereIssue()    )
                .whereRefQuerySelector("project",q.whereProject()    )
        ;
    }
}
