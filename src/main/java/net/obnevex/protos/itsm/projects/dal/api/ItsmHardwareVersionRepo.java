package net.obnevex.protos.itsm.projects.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmHardwareVersion;
import net.obnevex.protos.itsm.projects.infra.query.ItsmHardwareVersionQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmHardwareVersionRef;

@Generated
public interface ItsmHardwareVersionRepo extends AppEntityRepo<ItsmHardwareVersion, ItsmHardwareVersionRef, ItsmHardwareVersionQuery> {
}
