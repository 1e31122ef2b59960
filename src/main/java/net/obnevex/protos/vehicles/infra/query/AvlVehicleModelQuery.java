package net.obnevex.protos.vehicles.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleModelRef;

@AppJsonAware
@TypeScriptModel("Vehicles")
@Generated
public class AvlVehicleModelQuery extends AppTreeEntityQuery<AvlVehicleModelQuery, AvlVehicleModelRef> {

    public AvlVehicleModelQuery() {
        super(AvlVehicleModelRef.class);
    }
}
