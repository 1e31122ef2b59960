package net.obnevex.protos.itsm.issuetracker.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueClarityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

@AppJsonAware
@Generated
@TypeScriptModel("ItsmIssueTracker")
public class ItsmIssueClarityQuery extends AppEntityQuery<ItsmIssueClarityQuery, ItsmIssueClarityRef> {

    private AppQuerySelector<ItsmIssueTypeRef,ItsmIssueClarityQuery> issueType=new AppQuerySelector<>(ItsmIssueTypeRef.class,this);

    public ItsmIssueClarityQuery() {
        super(ItsmIssueClarityRef.class);
    }

    public ItsmIssueClarityQuery(ItsmIssueClarityQueryData data) {
        super(ItsmIssueClarityRef.class,data);
        this.issueType.copyFrom(data.getIssueType());
    }

    public AppQuerySelector<ItsmIssueTypeRef,ItsmIssueClarityQuery> whereIssueType() {
        return issueType;
    }

}
