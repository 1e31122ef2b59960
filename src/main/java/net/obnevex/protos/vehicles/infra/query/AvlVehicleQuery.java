package net.obnevex.protos.vehicles.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleModelRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleRef;

@AppJsonAware
@TypeScriptModel("Vehicles")
@Generated
public class AvlVehicleQuery extends AppEntityQuery<AvlVehicleQuery, AvlVehicleRef> {
    private AppRefQuerySelector<AvlVehicleModelRef, AvlVehicleQuery> model = new AppRefQuerySelector<>(AvlVehicleModelRef.class, this);
    private AppRefQuerySelector<AppUserRef, AvlVehicleQuery> vehicleOwner = new AppRefQuerySelector<>(AppUserRef.class, this);
    private StringQuerySelector<AvlVehicleQuery> registrationNumber = new StringQuerySelector<>(this);

    public AvlVehicleQuery() {
        super(AvlVehicleRef.class);
    }

    public AppRefQuerySelector<AvlVehicleModelRef, AvlVehicleQuery> whereModel() {
        return model;
    }

    public AppRefQuerySelector<AppUserRef, AvlVehicleQuery> whereVehicleOwner() {
        return vehicleOwner;
    }

    public StringQuerySelector<AvlVehicleQuery> whereRegistrationNumber() {
        return registrationNumber;
    }
}
