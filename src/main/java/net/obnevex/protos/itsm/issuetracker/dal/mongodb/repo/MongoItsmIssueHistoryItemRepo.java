/*
 * Spring repository that stores issue history items through the shared Mongo repository base, with
 * MongoItsmIssueHistoryItem as the stored entity type. Its only addition is queryBuilder, which
 * narrows the base query by opener flag, project and issue.
 */
package net.obnevex.protos.itsm.issuetracker.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueHistoryItemRepo;
import net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity.MongoItsmIssueHistoryItem;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueHistoryItem;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueHistoryItemQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueHistoryItemRef;

import org.springframework.stereotype.Repository;

@Repository
public class MongoItsmIssueHistoryItemRepo extends MongoRepoBase<ItsmIssueHistoryItem, ItsmIssueHistoryItemRef, ItsmIssueHistoryItemQuery, MongoItsmIssueHistoryItem> implements ItsmIssueHistoryItemRepo {

    public MongoItsmIssueHistoryItemRepo() {
        // The four class objects follow the order of the base class's type parameters: domain
        // model, reference, query, then Mongo entity.
        super(ItsmIssueHistoryItem.class, ItsmIssueHistoryItemRef.class, ItsmIssueHistoryItemQuery.class, MongoItsmIssueHistoryItem.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmIssueHistoryItem, ItsmIssueHistoryItemRef, ItsmIssueHistoryItemQuery, MongoItsmIssueHistoryItem> queryBuilder(ItsmIssueHistoryItemQuery q) {
        // A null query is replaced by an empty one, so callers may pass null and the base builder
        // never receives null.
        if (q == null) {
            q = new ItsmIssueHistoryItemQuery();
        }
        // The base builder from the same query comes first, then three selectors are chained on
        // the stored fields "opener", "project" and "issue", each fed by the matching accessor of
        // q.
        return super.queryBuilder(q)
                .whereBooleanQuerySelector("opener", q.whereOpener())
                .whereRefQuerySelector("project", q.whereProject())
                .whereRefQuerySelector("issue", q.whereIssue());
    }

}
