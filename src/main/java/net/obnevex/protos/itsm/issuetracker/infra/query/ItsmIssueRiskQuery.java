package net.obnevex.protos.itsm.issuetracker.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueSeverityType;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueRiskRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

@AppJsonAware
@TypeScriptModel("ItsmIssueTracker")
@Generated
public class ItsmIssueRiskQuery extends AppTreeEntityQuery<ItsmIssueRiskQuery, ItsmIssueRiskRef> {
    private AppQuerySelector<ItsmIssueTypeRef, ItsmIssueRiskQuery> issueType = new AppQuerySelector<>(ItsmIssueTypeRef.class, this);
    private EnumQuerySelector<ItsmIssueSeverityType, ItsmIssueRiskQuery> severityType = new EnumQuerySelector<>(ItsmIssueSeverityType.class, this);
    private AppQuerySelector<Integer, ItsmIssueRiskQuery> weight = new AppQuerySelector<>(Integer.class, this);

    public ItsmIssueRiskQuery() {
        super(ItsmIssueRiskRef.class);
    }

    public ItsmIssueRiskQuery(ItsmIssueRiskQueryData data) {
        super(ItsmIssueRiskRef.class, data);
        issueType.copyFrom(data.getIssueType());
        severityType.copyFrom(data.getSeverityType());
        fillSelectorOfIntegers(weight, data.getWeight());
    }

    public AppQuerySelector<ItsmIssueTypeRef, ItsmIssueRiskQuery> whereIssueType() {
        return issueType;
    }

    public EnumQuerySelector<ItsmIssueSeverityType, ItsmIssueRiskQuery> whereSeverityType() {
        return severityType;
    }

    public AppQuerySelector<Integer, ItsmIssueRiskQuery> whereWeight() {
        return weight;
    }
}
