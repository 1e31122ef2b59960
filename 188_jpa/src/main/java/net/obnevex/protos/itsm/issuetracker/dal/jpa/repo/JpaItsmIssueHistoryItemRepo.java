/*
 * Spring repository for issue history items, built on the shared JPA entity repository base. The
 * constructor hands the base the domain, ref, query and JPA entity classes. queryBuilder then
 * extends the base builder with filters on the opener flag, the project and the issue.
 */
package net.obnevex.protos.itsm.issuetracker.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueHistoryItemRepo;
import net.obnevex.protos.itsm.issuetracker.dal.jpa.entity.JpaItsmIssueHistoryItem;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueHistoryItem;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueHistoryItemQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueHistoryItemRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaItsmIssueHistoryItemRepo
        extends JpaAppEntityRepoBase<ItsmIssueHistoryItem, ItsmIssueHistoryItemRef, ItsmIssueHistoryItemQuery, JpaItsmIssueHistoryItem>
        implements ItsmIssueHistoryItemRepo {

    public JpaItsmIssueHistoryItemRepo() {
        super(ItsmIssueHistoryItem.class, ItsmIssueHistoryItemRef.class, ItsmIssueHistoryItemQuery.class, JpaItsmIssueHistoryItem.class);
    }

    @Override
    public JpaQueryBuilder<ItsmIssueHistoryItem, ItsmIssueHistoryItemRef, ItsmIssueHistoryItemQuery, JpaItsmIssueHistoryItem> queryBuilder(ItsmIssueHistoryItemQuery q) {
        // A null query is swapped for an empty one, so the whereX() calls below can't fail on null
        // and the base builder gets the same object.
        if (q == null) {
            q = new ItsmIssueHistoryItemQuery();
        }
        // The string names must match property names on JpaItsmIssueHistoryItem.
        return super.queryBuilder(q)
                .whereBooleanQuerySelector("opener", q.whereOpener())
                .whereRefQuerySelector("project", q.whereProject())
                .whereRefQuerySelector("issue", q.whereIssue());
    }
}
