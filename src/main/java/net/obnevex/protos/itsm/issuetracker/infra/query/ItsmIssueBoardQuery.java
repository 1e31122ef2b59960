package net.obnevex.protos.itsm.issuetracker.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueBoardRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

@AppJsonAware
@Generated
@TypeScriptModel("ItsmIssueTracker")
public class ItsmIssueBoardQuery extends AppTreeEntityQuery<ItsmIssueBoardQuery, ItsmIssueBoardRef> {

    private AppQuerySelector<ItsmIssueTypeRef,ItsmIssueBoardQuery> issueType=new AppQuerySelector<>(ItsmIssueTypeRef.class,this);

    public ItsmIssueBoardQuery() {
        super(ItsmIssueBoardRef.class);
    }

    public ItsmIssueBoardQuery(ItsmIssueBoardQueryData data) {
        super(ItsmIssueBoardRef.class,data);
        this.issueType.copyFrom(data.getIssueType());
    }

    public AppQuerySelector<ItsmIssueTypeRef,ItsmIssueBoardQuery> whereIssueType() {
        return issueType;
    }

}
