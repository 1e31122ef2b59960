package net.obnevex.protos.vehicles.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleModel;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleModelQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleModelRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AvlVehicleModelRepo extends AppEntityRepo<AvlVehicleModel, AvlVehicleModelRef, AvlVehicleModelQuery> {
}
