package net.obnevex.protos.vehicles.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleType;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleTypeQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleTypeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AvlVehicleTypeRepo extends AppEntityRepo<AvlVehicleType, AvlVehicleTypeRef, AvlVehicleTypeQuery> {
}
