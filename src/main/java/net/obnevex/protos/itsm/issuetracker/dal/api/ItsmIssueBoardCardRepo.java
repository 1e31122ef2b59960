package net.obnevex.protos.itsm.issuetracker.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueBoardCard;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueBoardCardQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueBoardCardRef;

@Generated
public interface ItsmIssueBoardCardRepo extends AppEntityRepo<ItsmIssueBoardCard, ItsmIssueBoardCardRef, ItsmIssueBoardCardQuery> {
}
