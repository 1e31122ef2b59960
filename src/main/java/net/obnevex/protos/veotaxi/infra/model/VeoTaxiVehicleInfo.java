/*
 * Lombok-generated mutable bean pairing a GPS position and an Instant timestamp with a busy flag
 * and three BigDecimal amounts for price and traveled distance.
 */
package net.obnevex.protos.veotaxi.infra.model;

import java.math.BigDecimal;
import java.time.Instant;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.GpsInfo;

@TypeScriptModel("VeoTaxi")
@lombok.Data
public class VeoTaxiVehicleInfo {
    private GpsInfo pos;
    private Instant date;
    /**
     * Primitive, so an unset flag reads as false.
     */
    private boolean busy;
    private BigDecimal currentTripPrice;
    private BigDecimal traveledDistance;
    private BigDecimal totalTripPrice;
}
