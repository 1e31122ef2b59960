package net.obnevex.protos.vehicles.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleDriver;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleDriverQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleDriverRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AvlVehicleDriverRepo extends AppEntityRepo<AvlVehicleDriver, AvlVehicleDriverRef, AvlVehicleDriverQuery> {
}
