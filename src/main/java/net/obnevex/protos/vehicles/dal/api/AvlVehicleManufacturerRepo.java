package net.obnevex.protos.vehicles.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleManufacturer;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleManufacturerQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleManufacturerRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AvlVehicleManufacturerRepo extends AppEntityRepo<AvlVehicleManufacturer, AvlVehicleManufacturerRef, AvlVehicleManufacturerQuery> {
}
