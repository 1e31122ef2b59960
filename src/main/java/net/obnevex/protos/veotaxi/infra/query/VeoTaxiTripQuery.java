package net.obnevex.protos.veotaxi.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiTripStatus;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiDriverRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiPassengerRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiTripRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiVehicleRef;

@AppJsonAware
@TypeScriptModel("VeoTaxi")
@Generated
public class VeoTaxiTripQuery extends AppEntityQuery<VeoTaxiTripQuery, VeoTaxiTripRef> {


    private AppRefQuerySelector<VeoTaxiDriverRef, VeoTaxiTripQuery> driver = new AppRefQuerySelector<>(VeoTaxiDriverRef.class, this);
    private AppRefQuerySelector<VeoTaxiPassengerRef, VeoTaxiTripQuery> passenger = new AppRefQuerySelector<>(VeoTaxiPassengerRef.class, this);
    private AppRefQuerySelector<VeoTaxiVehicleRef, VeoTaxiTripQuery> vehicle = new AppRefQuerySelector<>(VeoTaxiVehicleRef.class, this);
    private EnumQuerySelector<VeoTaxiTripStatus, VeoTaxiTripQuery> status = new EnumQuerySelector<>(VeoTaxiTripStatus.class, this);


    public VeoTaxiTripQuery() {
        super(VeoTaxiTripRef.class);
    }

    public VeoTaxiTripQuery(VeoTaxiTripQueryData data) {
        super(VeoTaxiTripRef.class, data);
        this.driver.copyFrom(data.getDriver());
        this.passenger.copyFrom(data.getPassenger());
        this.vehicle.copyFrom(data.getVehicle());
        this.status.copyFrom(data.getStatus());
    }

    public AppRefQuerySelector<VeoTaxiDriverRef, VeoTaxiTripQuery> whereDriver() {
        return driver;
    }

    public AppRefQuerySelector<VeoTaxiPassengerRef, VeoTaxiTripQuery> wherePassenger() {
        return passenger;
    }

    public AppRefQuerySelector<VeoTaxiVehicleRef, VeoTaxiTripQuery> whereVehicle() {
        return vehicle;
    }

    public EnumQuerySelector<VeoTaxiTripStatus, VeoTaxiTripQuery> whereStatus() {
        return status;
    }
}
