/*
 * Lombok-generated mutable result bean grouping a list of trip entities, a course number, a
 * current GPS position, a trip reference and a trip status.
 */
package net.obnevex.protos.veotaxi.infra.model;

import java.util.List;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.GpsInfo;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiTrip;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiTripRef;

@TypeScriptModel("VeoTaxi")
@lombok.Data
public class VeoTaxiUpdateDriverVehicleResult {
    private List<VeoTaxiTrip> requests;
    /**
     * Primitive long, so an unset course number reads as 0, never null.
     */
    private long courseNumber;
    private GpsInfo currentPosition;
    private VeoTaxiTripRef trip;
    private VeoTaxiTripStatus tripStatus;

}
