package net.obnevex.protos.vehicles.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicle;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AvlVehicleRepo extends AppEntityRepo<AvlVehicle, AvlVehicleRef, AvlVehicleQuery> {
}
