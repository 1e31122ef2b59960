package net.obnevex.protos.itsm.issuetracker.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueCategoryRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

@AppJsonAware
@Generated
@TypeScriptModel("ItsmIssueTracker")
public class ItsmIssueCategoryQuery extends AppTreeEntityQuery<ItsmIssueCategoryQuery, ItsmIssueCategoryRef> {

    private AppQuerySelector<ItsmIssueTypeRef,ItsmIssueCategoryQuery> issueType=new AppQuerySelector<>(ItsmIssueTypeRef.class,this);

    public ItsmIssueCategoryQuery() {
        super(ItsmIssueCategoryRef.class);
    }

    public ItsmIssueCategoryQuery(ItsmIssueCategoryQueryData data) {
        super(ItsmIssueCategoryRef.class,data);
        this.issueType.copyFrom(data.getIssueType());
    }

    public AppQuerySelector<ItsmIssueTypeRef,ItsmIssueCategoryQuery> whereIssueType() {
        return issueType;
    }

}
