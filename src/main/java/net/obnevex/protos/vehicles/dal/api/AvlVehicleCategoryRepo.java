package net.obnevex.protos.vehicles.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleCategory;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleCategoryQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleCategoryRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AvlVehicleCategoryRepo extends AppEntityRepo<AvlVehicleCategory, AvlVehicleCategoryRef, AvlVehicleCategoryQuery> {
}
