package net.obnevex.protos.vehicles.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleGroup;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleGroupQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleGroupRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AvlVehicleGroupRepo extends AppEntityRepo<AvlVehicleGroup, AvlVehicleGroupRef, AvlVehicleGroupQuery> {
}
