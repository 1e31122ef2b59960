package net.obnevex.protos.itsm.projects.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmSoftwareVersion;
import net.obnevex.protos.itsm.projects.infra.query.ItsmSoftwareVersionQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmSoftwareVersionRef;

@Generated
public interface ItsmSoftwareVersionRepo extends AppEntityRepo<ItsmSoftwareVersion, ItsmSoftwareVersionRef, ItsmSoftwareVersionQuery> {
}
