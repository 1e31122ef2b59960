package net.obnevex.protos.itsm.issuetracker.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueStatusType;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueStatusRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

@AppJsonAware
@TypeScriptModel("ItsmIssueTracker")
@Generated
public class ItsmIssueStatusQuery extends AppEntityQuery<ItsmIssueStatusQuery, ItsmIssueStatusRef> {
    private AppQuerySelector<ItsmIssueTypeRef, ItsmIssueStatusQuery> issueType = new AppQuerySelector(ItsmIssueTypeRef.class, this);
    private EnumQuerySelector<ItsmIssueStatusType, ItsmIssueStatusQuery> type = new EnumQuerySelector(ItsmIssueStatusType.class, this);

    public ItsmIssueStatusQuery() {
        super(ItsmIssueStatusRef.class);
    }

    public ItsmIssueStatusQuery(ItsmIssueStatusQueryData data) {
        super(ItsmIssueStatusRef.class, data);
        this.issueType.copyFrom(data.getIssueType());
        this.type.copyFrom(data.getType());
    }

    public AppQuerySelector<ItsmIssueTypeRef, ItsmIssueStatusQuery> whereIssueType() {
        return this.issueType;
    }

    public EnumQuerySelector<ItsmIssueStatusType, ItsmIssueStatusQuery> whereType() {
        return this.type;
    }
}
