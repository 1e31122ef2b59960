package net.obnevex.protos.itsm.issuetracker.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueBoardCardRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueBoardRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

@AppJsonAware
@Generated
@TypeScriptModel("ItsmIssueTracker")
public class ItsmIssueBoardCardQuery extends AppTreeEntityQuery<ItsmIssueBoardCardQuery, ItsmIssueBoardCardRef> {

    private AppQuerySelector<ItsmIssueBoardRef,ItsmIssueBoardCardQuery> board=new AppQuerySelector<>(ItsmIssueBoardRef.class,this);
    private AppQuerySelector<ItsmIssueTypeRef,ItsmIssueBoardCardQuery> issueType=new AppQuerySelector<>(ItsmIssueTypeRef.class,this);

    public ItsmIssueBoardCardQuery() {
        super(ItsmIssueBoardCardRef.class);
    }

    public ItsmIssueBoardCardQuery(ItsmIssueBoardCardQueryData data) {
        super(ItsmIssueBoardCardRef.class,data);
        this.board.copyFrom(data.getBoard());
        this.issueType.copyFrom(data.getIssueType());
    }

    public AppQuerySelector<ItsmIssueBoardRef,ItsmIssueBoardCardQuery> whereBoard() {
        return board;
    }

    public AppQuerySelector<ItsmIssueTypeRef,ItsmIssueBoardCardQuery> whereIssueType() {
        return issueType;
    }

}
