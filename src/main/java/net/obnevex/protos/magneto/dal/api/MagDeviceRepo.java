package net.obnevex.protos.magneto.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.magneto.infra.entity.MagDevice;
import net.obnevex.protos.magneto.infra.query.MagDeviceQuery;
import net.obnevex.protos.magneto.infra.ref.MagDeviceRef;

@Generated
public interface MagDeviceRepo extends AppEntityRepo<MagDevice, MagDeviceRef, MagDeviceQuery> {
}
