package net.obnevex.protos.itsm.issuetracker.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueProgressStepRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

@AppJsonAware
@TypeScriptModel("ItsmIssueTracker")
@Generated
public class ItsmIssueProgressStepQuery extends AppEntityQuery<ItsmIssueProgressStepQuery, ItsmIssueProgressStepRef> {
    private AppQuerySelector<ItsmIssueTypeRef, ItsmIssueProgressStepQuery> issueType = new AppQuerySelector<>(ItsmIssueTypeRef.class, this);

    public ItsmIssueProgressStepQuery() {
        super(ItsmIssueProgressStepRef.class);
    }

    public ItsmIssueProgressStepQuery(ItsmIssueProgressStepQueryData data) {
        super(ItsmIssueProgressStepRef.class, data);
        //copy fields
        issueType.copyFrom(data.getIssueType());
    }

    public AppQuerySelector<ItsmIssueTypeRef, ItsmIssueProgressStepQuery> whereIssueType() {
        return issueType;
    }
}
