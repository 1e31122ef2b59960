package net.obnevex.protos.itsm.projects.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectMember;
import net.obnevex.protos.itsm.projects.infra.query.ItsmProjectMemberQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectMemberRef;

@Generated
public interface ItsmProjectMemberRepo extends AppEntityRepo<ItsmProjectMember, ItsmProjectMemberRef, ItsmProjectMemberQuery> {
}
