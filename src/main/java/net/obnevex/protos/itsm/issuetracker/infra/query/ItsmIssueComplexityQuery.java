package net.obnevex.protos.itsm.issuetracker.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueComplexityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

@AppJsonAware
@TypeScriptModel("ItsmIssueTracker")
@Generated
public class ItsmIssueComplexityQuery extends AppEntityQuery<ItsmIssueComplexityQuery, ItsmIssueComplexityRef> {
    private AppQuerySelector<ItsmIssueTypeRef, ItsmIssueComplexityQuery> issueType = new AppQuerySelector<>(ItsmIssueTypeRef.class, this);

    public ItsmIssueComplexityQuery() {
        super(ItsmIssueComplexityRef.class);
    }

    public ItsmIssueComplexityQuery(ItsmIssueComplexityQueryData data) {
        super(ItsmIssueComplexityRef.class, data);
        //copy fields
        issueType.copyFrom(data.getIssueType());
    }

    public AppQuerySelector<ItsmIssueTypeRef, ItsmIssueComplexityQuery> whereIssueType() {
        return issueType;
    }
}
