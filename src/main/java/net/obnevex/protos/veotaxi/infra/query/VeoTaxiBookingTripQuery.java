package net.obnevex.protos.veotaxi.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiTripStatus;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiBookingTripRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiDriverRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiPassengerRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiVehicleRef;

@AppJsonAware
@TypeScriptModel("VeoTaxi")
@Generated
public class VeoTaxiBookingTripQuery extends AppEntityQuery<VeoTaxiBookingTripQuery, VeoTaxiBookingTripRef> {
    private AppRefQuerySelector<VeoTaxiDriverRef, VeoTaxiBookingTripQuery> driver = new AppRefQuerySelector<>(VeoTaxiDriverRef.class, this);
    private AppRefQuerySelector<VeoTaxiPassengerRef, VeoTaxiBookingTripQuery> passenger = new AppRefQuerySelector<>(VeoTaxiPassengerRef.class, this);
    private AppRefQuerySelector<VeoTaxiVehicleRef, VeoTaxiBookingTripQuery> vehicle = new AppRefQuerySelector<>(VeoTaxiVehicleRef.class, this);
    private EnumQuerySelector<VeoTaxiTripStatus, VeoTaxiBookingTripQuery> status = new EnumQuerySelector<>(VeoTaxiTripStatus.class, this);

    public VeoTaxiBookingTripQuery() {
        super(VeoTaxiBookingTripRef.class);
    }

    public VeoTaxiBookingTripQuery(VeoTaxiTripQueryData data) {
        super(VeoTaxiBookingTripRef.class, data);
        driver.copyFrom(data.getDriver());
        passenger.copyFrom(data.getPassenger());
        vehicle.copyFrom(data.getVehicle());
        status.copyFrom(data.getStatus());
    }

    public AppRefQuerySelector<VeoTaxiDriverRef, VeoTaxiBookingTripQuery> whereDriver() {
        return driver;
    }

    public AppRefQuerySelector<VeoTaxiPassengerRef, VeoTaxiBookingTripQuery> wherePassenger() {
        return passenger;
    }

    public AppRefQuerySelector<VeoTaxiVehicleRef, VeoTaxiBookingTripQuery> whereVehicle() {
        return vehicle;
    }

    public EnumQuerySelector<VeoTaxiTripStatus, VeoTaxiBookingTripQuery> whereStatus() {
        return status;
    }
}
