package net.obnevex.protos.itsm.projects.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectRole;
import net.obnevex.protos.itsm.projects.infra.query.ItsmProjectRoleQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRoleRef;

@Generated
public interface ItsmProjectRoleRepo extends AppEntityRepo<ItsmProjectRole, ItsmProjectRoleRef, ItsmProjectRoleQuery> {
}
