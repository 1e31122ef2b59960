package net.obnevex.protos.itsm.issuetracker.infra.entity.repo;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueProgressStep;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueProgressStepQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueProgressStepRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface ItsmIssueProgressStepRepo extends AppEntityRepo<ItsmIssueProgressStep, ItsmIssueProgressStepRef, ItsmIssueProgressStepQuery> {

}
