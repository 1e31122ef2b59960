package net.obnevex.protos.itsm.issuetracker.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueSeverityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

@AppJsonAware
@TypeScriptModel("ItsmIssueTracker")
@Generated
public class ItsmIssueSeverityQuery extends AppEntityQuery<ItsmIssueSeverityQuery, ItsmIssueSeverityRef> {
    private AppQuerySelector<ItsmIssueTypeRef, ItsmIssueSeverityQuery> issueType = new AppQuerySelector<ItsmIssueTypeRef, ItsmIssueSeverityQuery>(ItsmIssueTypeRef.class, this);

    public ItsmIssueSeverityQuery() {
        super(ItsmIssueSeverityRef.class);
    }

    public ItsmIssueSeverityQuery(ItsmIssueSeverityQueryData data) {
        super(ItsmIssueSeverityRef.class, data);
        issueType.copyFrom(data.getIssueType());
    }

    public AppQuerySelector<ItsmIssueTypeRef, ItsmIssueSeverityQuery> whereIssueType() {
        return issueType;
    }
}
