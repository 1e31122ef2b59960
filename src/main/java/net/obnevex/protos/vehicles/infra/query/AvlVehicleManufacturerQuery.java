package net.obnevex.protos.vehicles.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleManufacturerRef;

@AppJsonAware
@TypeScriptModel("Vehicles")
@Generated
public class AvlVehicleManufacturerQuery extends AppEntityQuery<AvlVehicleManufacturerQuery, AvlVehicleManufacturerRef> {

    public AvlVehicleManufacturerQuery() {
        super(AvlVehicleManufacturerRef.class);
    }
}
