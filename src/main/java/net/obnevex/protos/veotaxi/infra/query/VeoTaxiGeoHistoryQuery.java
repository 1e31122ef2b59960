package net.obnevex.protos.veotaxi.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiTripStatus;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiDriverRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiGeoHistoryRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiPassengerRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiTripRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiVehicleRef;

@AppJsonAware
@TypeScriptModel("VeoTaxi")
@Generated
public class VeoTaxiGeoHistoryQuery extends AppEntityQuery<VeoTaxiGeoHistoryQuery, VeoTaxiGeoHistoryRef> {
    private AppRefQuerySelector<VeoTaxiTripRef,VeoTaxiGeoHistoryQuery> trip=new AppRefQuerySelector<>(VeoTaxiTripRef.class,this);
    private AppRefQuerySelector<VeoTaxiVehicleRef,VeoTaxiGeoHistoryQuery> vehicle=new AppRefQuerySelector<>(VeoTaxiVehicleRef.class,this);
    private AppRefQuerySelector<VeoTaxiDriverRef,VeoTaxiGeoHistoryQuery> driver=new AppRefQuerySelector<>(VeoTaxiDriverRef.class,this);
    private AppRefQuerySelector<VeoTaxiPassengerRef,VeoTaxiGeoHistoryQuery> passenger=new AppRefQuerySelector<>(VeoTaxiPassengerRef.class,this);
    private EnumQuerySelector<VeoTaxiTripStatus,VeoTaxiGeoHistoryQuery> tripStatus=new EnumQuerySelector<>(VeoTaxiTripStatus.class,this);
    private BooleanQuerySelector<VeoTaxiGeoHistoryQuery> busy=new BooleanQuerySelector<>(this);

    public VeoTaxiGeoHistoryQuery() {
        super(VeoTaxiGeoHistoryRef.class);
    }

    public VeoTaxiGeoHistoryQuery(VeoTaxiGeoHistoryQueryData data) {
        super(VeoTaxiGeoHistoryRef.class,data);
        trip.copyFrom(data.getTrip());
        vehicle.copyFrom(data.getVehicle());
        driver.copyFrom(data.getDriver());
        passenger.copyFrom(data.getPassenger());
        tripStatus.copyFrom(data.getTripStatus());
        busy.copyFrom(data.getBusy());
    }

    public AppRefQuerySelector<VeoTaxiTripRef, VeoTaxiGeoHistoryQuery> whereTrip() {
        return trip;
    }

    public AppRefQuerySelector<VeoTaxiVehicleRef, VeoTaxiGeoHistoryQuery> whereVehicle() {
        return vehicle;
    }

    public AppRefQuerySelector<VeoTaxiDriverRef, VeoTaxiGeoHistoryQuery> whereDriver() {
        return driver;
    }

    public AppRefQuerySelector<VeoTaxiPassengerRef, VeoTaxiGeoHistoryQuery> wherePassenger() {
        return passenger;
    }

    public EnumQuerySelector<VeoTaxiTripStatus, VeoTaxiGeoHistoryQuery> whereTripStatus() {
        return tripStatus;
    }

    public BooleanQuerySelector<VeoTaxiGeoHistoryQuery> whereBusy() {
        return busy;
    }
}
