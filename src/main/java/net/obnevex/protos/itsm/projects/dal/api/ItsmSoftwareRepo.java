package net.obnevex.protos.itsm.projects.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmSoftware;
import net.obnevex.protos.itsm.projects.infra.query.ItsmSoftwareQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmSoftwareRef;

@Generated
public interface ItsmSoftwareRepo extends AppEntityRepo<ItsmSoftware, ItsmSoftwareRef, ItsmSoftwareQuery> {
}
