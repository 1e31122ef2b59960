/*
 * Persistent entry in a VeoTaxi position history that ties one timestamped GPS position to a trip,
 * vehicle, driver and passenger, with the trip status and a busy flag. The references, status and
 * flag are query fields, but the two positions and the date are not. toRef wraps the entry in a
 * history reference.
 */
package net.obnevex.protos.veotaxi.infra.entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.QueryField;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.model.GpsInfo;
import net.obnevex.protos.veotaxi.infra.VeoTaxiModuleId;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiTripStatus;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiDriverRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiGeoHistoryRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiPassengerRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiTripRef;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiVehicleRef;

@AppPersistentEntity(module = VeoTaxiModuleId.NAME,shortName = "history")
@TypeScriptModel(VeoTaxiModuleId.NAME)
@Data
@EqualsAndHashCode(callSuper = true)
public class VeoTaxiGeoHistory extends AppEntity {
    @QueryField
    private VeoTaxiTripRef trip;
    @QueryField
    private VeoTaxiVehicleRef vehicle;
    @QueryField
    private VeoTaxiDriverRef driver;
    @QueryField
    private VeoTaxiPassengerRef passenger;
    @QueryField
    private VeoTaxiTripStatus tripStatus;
    private GpsInfo pos;
    /**
     * Second GpsInfo held apart from pos; as an object reference it stays null until set.
     */
    private GpsInfo boardPos;
    /**
     * java.time.Instant, so a point in time with no time zone attached.
     */
    private Instant date;
    @QueryField
    private boolean busy;
    

    @Override
    public VeoTaxiGeoHistoryRef toRef() {
        return VeoTaxiGeoHistoryRef.of(this);
    }
}
