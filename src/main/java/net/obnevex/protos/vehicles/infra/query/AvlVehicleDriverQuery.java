package net.obnevex.protos.vehicles.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleDriverRef;

@AppJsonAware
@TypeScriptModel("Vehicles")
@Generated
public class AvlVehicleDriverQuery extends AppEntityQuery<AvlVehicleDriverQuery, AvlVehicleDriverRef> {

    public AvlVehicleDriverQuery() {
        super(AvlVehicleDriverRef.class);
    }
}
