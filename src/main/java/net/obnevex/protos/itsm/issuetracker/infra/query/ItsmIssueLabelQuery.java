package net.obnevex.protos.itsm.issuetracker.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueLabelRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

@AppJsonAware
@TypeScriptModel("ItsmIssueTracker")
@Generated
public class ItsmIssueLabelQuery extends AppEntityQuery<ItsmIssueLabelQuery, ItsmIssueLabelRef> {
    private AppQuerySelector<ItsmIssueTypeRef, ItsmIssueLabelQuery> issueType = new AppQuerySelector<>(ItsmIssueTypeRef.class, this);

    public ItsmIssueLabelQuery() {
        super(ItsmIssueLabelRef.class);
    }

    public ItsmIssueLabelQuery(ItsmIssueLabelQueryData data) {
        super(ItsmIssueLabelRef.class, data);
        //copy fields
        issueType.copyFrom(data.getIssueType());
    }

    public AppQuerySelector<ItsmIssueTypeRef, ItsmIssueLabelQuery> whereIssueType() {
        return issueType;
    }
}
