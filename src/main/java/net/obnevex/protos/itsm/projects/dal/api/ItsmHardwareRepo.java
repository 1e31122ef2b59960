package net.obnevex.protos.itsm.projects.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmHardware;
import net.obnevex.protos.itsm.projects.infra.query.ItsmHardwareQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmHardwareRef;

@Generated
public interface ItsmHardwareRepo extends AppEntityRepo<ItsmHardware, ItsmHardwareRef, ItsmHardwareQuery> {
}
