package net.obnevex.protos.veotaxi.infra.model;

import java.time.Instant;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.GpsInfo;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiVehicleRef;

@TypeScriptModel("VeoTaxi")
@lombok.Data
public class VeoTaxiPassengerBookingTripRequestModel {
    private GpsInfo from;
    private GpsInfo to;
    private VeoTaxiVehicleRef vehicle;
    private Instant bookingDate;
}
