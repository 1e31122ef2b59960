package net.obnevex.protos.veotaxi.infra.model;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.GpsInfo;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiVehicleRef;

@TypeScriptModel("VeoTaxi")
@lombok.Data
public class VeoTaxiPassengerTripRequestModel {
    private GpsInfo from;
    private GpsInfo to;
    private VeoTaxiVehicleRef vehicle;
}
