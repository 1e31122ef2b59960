package net.obnevex.protos.itsm.issuetracker.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssuePriorityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

@AppJsonAware
@TypeScriptModel("ItsmIssueTracker")
@Generated
public class ItsmIssuePriorityQuery extends AppEntityQuery<ItsmIssuePriorityQuery, ItsmIssuePriorityRef> {
    private AppQuerySelector<ItsmIssueTypeRef, ItsmIssuePriorityQuery> issueType = new AppQuerySelector<>(ItsmIssueTypeRef.class, this);

    public ItsmIssuePriorityQuery() {
        super(ItsmIssuePriorityRef.class);
    }

    public ItsmIssuePriorityQuery(ItsmIssuePriorityQueryData data) {
        super(ItsmIssuePriorityRef.class, data);
        //copy fields
        issueType.copyFrom(data.getIssueType());
    }

    public AppQuerySelector<ItsmIssueTypeRef, ItsmIssuePriorityQuery> whereIssueType() {
        return issueType;
    }
}
