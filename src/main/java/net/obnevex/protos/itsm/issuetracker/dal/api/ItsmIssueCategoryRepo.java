package net.obnevex.protos.itsm.issuetracker.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueCategory;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueCategoryQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueCategoryRef;

@Generated
public interface ItsmIssueCategoryRepo extends AppEntityRepo<ItsmIssueCategory, ItsmIssueCategoryRef, ItsmIssueCategoryQuery> {
}
