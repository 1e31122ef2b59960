/*
 * Builds filter criteria for issue time history items by issue and by project. A query starts
 * empty or is rebuilt from a ItsmIssueTimeHistoryItemQueryData snapshot, and callers reach the two
 * selectors through the where methods.
 */
package net.obnevex.protos.itsm.issuetracker.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTimeHistoryItemRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;

public class ItsmIssueTimeHistoryItemQuery extends AppEntityQuery<ItsmIssueTimeHistoryItemQuery, ItsmIssueTimeHistoryItemRef> {
    private AppQuerySelector<ItsmIssueRef, ItsmIssueTimeHistoryItemQuery> issue = new AppQuerySelector(ItsmIssueRef.class, this);
    private AppQuerySelector<ItsmProjectRef, ItsmIssueTimeHistoryItemQuery> project = new AppQuerySelector(ItsmProjectRef.class, this);

    public ItsmIssueTimeHistoryItemQuery() {
        super(ItsmIssueTimeHistoryItemRef.class);
    }

    /**
     * The base class restores its shared criteria first; field initializers have already created
     * both selectors by then, so copyFrom has targets.
     */
    public ItsmIssueTimeHistoryItemQuery(ItsmIssueTimeHistoryItemQueryData data) {
        super(ItsmIssueTimeHistoryItemRef.class, data);
        this.project.copyFrom(data.getProject());
        this.issue.copyFrom(data.getIssue());
    }

    /**
     * Hands back the selector field itself, so conditions set on it apply to this query.
     */
    public AppQuerySelector<ItsmIssueRef, ItsmIssueTimeHistoryItemQuery> whereIssue() {
        return this.issue;
    }

    public AppQuerySelector<ItsmProjectRef, ItsmIssueTimeHistoryItemQuery> whereProject() {
        return this.project;
    }
}
