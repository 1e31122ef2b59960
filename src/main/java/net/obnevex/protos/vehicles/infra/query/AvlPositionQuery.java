package net.obnevex.protos.vehicles.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.vehicles.infra.ref.AvlPositionRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleRef;

@AppJsonAware
@TypeScriptModel("Vehicles")
@Generated
public class AvlPositionQuery extends AppEntityQuery<AvlPositionQuery, AvlPositionRef> {
    private AppRefQuerySelector<AvlVehicleRef, AvlPositionQuery> vehicle = new AppRefQuerySelector<>(AvlVehicleRef.class, this);
    private InstantQuerySelector<AvlPositionQuery> timestamp = new InstantQuerySelector<>(this);

    public AvlPositionQuery() {
        super(AvlPositionRef.class);
    }

    public AppRefQuerySelector<AvlVehicleRef, AvlPositionQuery> whereVehicle() {
        return vehicle;
    }

    public InstantQuerySelector<AvlPositionQuery> whereTimestamp() {
        return timestamp;
    }
}
