package net.obnevex.protos.veotaxi.infra.model;

import java.time.Instant;

import net.obnevex.protos.core.infra.model.GpsInfo;

/**
 * The stored position of a vehicle, found by the vehicle's external id.
 */
@lombok.Data
public class VeoTaxiVehiclePos {
    private String id;
    private String externalId;
    private GpsInfo currentPos;
    private Instant currentTime;
}
