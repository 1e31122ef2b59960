package net.obnevex.protos.veotaxi.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiDriverRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiTripRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiVehicleRef;

@AppJsonAware
@TypeScriptModel("VeoTaxi")
@Generated
public class VeoTaxiVehicleQuery extends AppEntityQuery<VeoTaxiVehicleQuery, VeoTaxiVehicleRef> {

    private AppRefQuerySelector<VeoTaxiDriverRef, VeoTaxiVehicleQuery> driver = new AppRefQuerySelector<>(VeoTaxiDriverRef.class, this);
    private AppRefQuerySelector<VeoTaxiTripRef, VeoTaxiVehicleQuery> trip = new AppRefQuerySelector<>(VeoTaxiTripRef.class, this);
    private AppRefQuerySelector<VeoTaxiTripRef, VeoTaxiVehicleQuery> nextTrip = new AppRefQuerySelector<>(VeoTaxiTripRef.class, this);
    private BooleanQuerySelector<VeoTaxiVehicleQuery> busy = new BooleanQuerySelector<>(this);
    private StringQuerySelector<VeoTaxiVehicleQuery> registrationNumber = new StringQuerySelector<>(this);
    private StringQuerySelector<VeoTaxiVehicleQuery> licenseNumber = new StringQuerySelector<>(this);

    private InstantQuerySelector<VeoTaxiVehicleQuery> boardLastAccessDate = new InstantQuerySelector<>(this);
    private InstantQuerySelector<VeoTaxiVehicleQuery> currentTime = new InstantQuerySelector<>(this);


    public VeoTaxiVehicleQuery() {
        super(VeoTaxiVehicleRef.class);
    }

    public VeoTaxiVehicleQuery(VeoTaxiVehicleQueryData data) {
        super(VeoTaxiVehicleRef.class, data);
        this.driver.copyFrom(data.getDriver());
        this.trip.copyFrom(data.getTrip());
        this.nextTrip.copyFrom(data.getNextTrip());
        this.busy.copyFrom(data.getBusy());
        this.registrationNumber.copyFrom(data.getRegistrationNumber());
        this.licenseNumber.copyFrom(data.getLicenseNumber());
        this.boardLastAccessDate.copyFrom(data.getBoardLastAccessDate());
        this.currentTime.copyFrom(data.getCurrentTime());
    }

    public AppRefQuerySelector<VeoTaxiDriverRef, VeoTaxiVehicleQuery> whereDriver() {
        return driver;
    }

    public AppRefQuerySelector<VeoTaxiTripRef, VeoTaxiVehicleQuery> whereTrip() {
        return trip;
    }

    public AppRefQuerySelector<VeoTaxiTripRef, VeoTaxiVehicleQuery> whereNextTrip() {
        return nextTrip;
    }

    public BooleanQuerySelector<VeoTaxiVehicleQuery> whereBusy() {
        return busy;
    }

    public InstantQuerySelector<VeoTaxiVehicleQuery> whereBoardLastAccessDate() {
        return boardLastAccessDate;
    }

    public InstantQuerySelector<VeoTaxiVehicleQuery> whereCurrentTime() {
        return currentTime;
    }

    public StringQuerySelector<VeoTaxiVehicleQuery> whereRegistrationNumber() {
        return registrationNumber;
    }

    public StringQuerySelector<VeoTaxiVehicleQuery> whereLicenseNumber() {
        return licenseNumber;
    }
}
