/*
 * Persistent vehicle record for the VeoTaxi module, holding its driver, current and next trip
 * references, positions, busy flag and identifying numbers; Lombok generates its accessors and
 * value methods, and toRef turns it into a lightweight reference.
 */
package net.obnevex.protos.veotaxi.infra.entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.QueryField;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.model.GpsInfo;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiDriverRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiTripRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiVehicleRef;

/**
 * Lombok's callSuper setting below makes equals and hashCode include the inherited AppEntity
 * fields as well as the ones declared here.
 */
@AppPersistentEntity(module = "VeoTaxi", shortName="vehicle")
@TypeScriptModel("VeoTaxi")
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class VeoTaxiVehicle extends AppEntity {

    @QueryField
    private VeoTaxiDriverRef driver;
    @QueryField
    private VeoTaxiTripRef trip;
    @QueryField
    private VeoTaxiTripRef nextTrip;
    private GpsInfo currentPos;
    private Instant currentTime;
    /**
     * A primitive, so it is false on a new vehicle and can never be null.
     */
    @QueryField
    private boolean busy;
    @QueryField
    private Instant boardLastAccessDate;
    private GpsInfo boardPos;
    @QueryField
    private String registrationNumber;
    @QueryField
    private String licenseNumber;
    private String driverFirstName;

    public VeoTaxiVehicle() {
    }

    @Override
    public VeoTaxiVehicleRef toRef() {
        return VeoTaxiVehicleRef.of(this);
    }
}
