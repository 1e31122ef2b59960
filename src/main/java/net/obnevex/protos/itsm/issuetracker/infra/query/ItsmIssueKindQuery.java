package net.obnevex.protos.itsm.issuetracker.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueKindRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

@AppJsonAware
@TypeScriptModel("ItsmIssueTracker")
@Generated
public class ItsmIssueKindQuery extends AppTreeEntityQuery<ItsmIssueKindQuery, ItsmIssueKindRef> {
    private AppQuerySelector<ItsmIssueTypeRef, ItsmIssueKindQuery> issueType = new AppQuerySelector<>(ItsmIssueTypeRef.class, this);

    public ItsmIssueKindQuery() {
        super(ItsmIssueKindRef.class);
    }

    public ItsmIssueKindQuery(ItsmIssueKindQueryData data) {
        super(ItsmIssueKindRef.class, data);
        //copy fields
        issueType.copyFrom(data.getIssueType());
    }

    public AppQuerySelector<ItsmIssueTypeRef, ItsmIssueKindQuery> whereIssueType() {
        return issueType;
    }
}
