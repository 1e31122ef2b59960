package net.obnevex.protos.veotaxi.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiDriverRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiTripRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiVehicleRef;

@AppJsonAware
@TypeScriptModel("VeoTaxi")
@Generated
public class VeoTaxiDriverQuery extends AppEntityQuery<VeoTaxiDriverQuery, VeoTaxiDriverRef> {
    private AppRefQuerySelector<AppUserRef, VeoTaxiDriverQuery> user = new AppRefQuerySelector<>(AppUserRef.class,this);
    private AppRefQuerySelector<VeoTaxiVehicleRef,VeoTaxiDriverQuery> vehicle = new AppRefQuerySelector<>(VeoTaxiVehicleRef.class,this);
    private AppRefQuerySelector<VeoTaxiTripRef,VeoTaxiDriverQuery> trip = new AppRefQuerySelector<>(VeoTaxiTripRef.class,this);
    private AppRefQuerySelector<AppIdentityRef,VeoTaxiDriverQuery> identity = new AppRefQuerySelector<>(AppIdentityRef.class,this);

    public VeoTaxiDriverQuery() {
        super(VeoTaxiDriverRef.class);
    }

    public VeoTaxiDriverQuery(VeoTaxiDriverQueryData data) {
        super(VeoTaxiDriverRef.class, data);
        user.copyFrom(data.getUser());
        vehicle.copyFrom(data.getVehicle());
        trip.copyFrom(data.getTrip());
        identity.copyFrom(data.getIdentity());
    }

    public AppRefQuerySelector<AppUserRef, VeoTaxiDriverQuery> whereUser() {
        return user;
    }

    public AppRefQuerySelector<VeoTaxiVehicleRef, VeoTaxiDriverQuery> whereVehicle() {
        return vehicle;
    }

    public AppRefQuerySelector<VeoTaxiTripRef, VeoTaxiDriverQuery> whereTrip() {
        return trip;
    }

    public AppRefQuerySelector<AppIdentityRef, VeoTaxiDriverQuery> whereIdentity() {
        return identity;
    }

}
