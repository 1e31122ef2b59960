package net.obnevex.protos.itsm.projects.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectMilestone;
import net.obnevex.protos.itsm.projects.infra.query.ItsmProjectMilestoneQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectMilestoneRef;

@Generated
public interface ItsmProjectMilestoneRepo extends AppEntityRepo<ItsmProjectMilestone, ItsmProjectMilestoneRef, ItsmProjectMilestoneQuery> {
}
