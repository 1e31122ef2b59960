package net.obnevex.protos.vehicles.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * One point of a vehicle's path.
 */
@TypeScriptModel("Vehicles")
@Data
public class AvlLatLng {
    private double lat;
    private double lng;
}
