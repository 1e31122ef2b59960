/*
 * Builds a chainable filter over issue history items from a boolean opener selector and reference
 * selectors for issue and project. Each selector is created with this query as its owner. The
 * where methods hand out that same stored instance, so calls on it change this query.
 */
package net.obnevex.protos.itsm.issuetracker.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueHistoryItemRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;

public class ItsmIssueHistoryItemQuery extends AppEntityQuery<ItsmIssueHistoryItemQuery, ItsmIssueHistoryItemRef> {
    private BooleanQuerySelector<ItsmIssueHistoryItemQuery> opener = new BooleanQuerySelector(this);
    private AppQuerySelector<ItsmIssueRef ,ItsmIssueHistoryItemQuery> issue= new AppQuerySelector(ItsmIssueRef .class,this);
    private AppQuerySelector<ItsmProjectRef ,ItsmIssueHistoryItemQuery> project= new AppQuerySelector(ItsmProjectRef .class,this);

    public ItsmIssueHistoryItemQuery() {
        super(ItsmIssueHistoryItemRef.class);
    }

    /**
     * Field initializers run after super returns, so the three selectors already exist when
     * copyFrom is called on them.
     */
    public ItsmIssueHistoryItemQuery(ItsmIssueHistoryItemQueryData data) {
        super(ItsmIssueHistoryItemRef.class, data);
        //copy fields
        this.issue.copyFrom(data.getIssue());
        this.project.copyFrom(data.getProject());
        this.opener.copyFrom(data.getOpener());
    }

    /**
     * Returns the stored selector, not a copy.
     */
    public BooleanQuerySelector<ItsmIssueHistoryItemQuery> whereOpener() {
        return opener;
    }

    public AppQuerySelector<ItsmIssueRef, ItsmIssueHistoryItemQuery> whereIssue() {
        return issue;
    }

    public AppQuerySelector<ItsmProjectRef, ItsmIssueHistoryItemQuery> whereProject() {
        return project;
    }
}
