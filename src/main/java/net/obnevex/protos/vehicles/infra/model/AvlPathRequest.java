package net.obnevex.protos.vehicles.infra.model;

import java.time.Instant;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleRef;

/**
 * Asks for a vehicle's path between two instants; the vehicle is given by ref or by id.
 */
@TypeScriptModel("Vehicles")
@Data
public class AvlPathRequest {
    private AvlVehicleRef vehicle;
    private String vehicleId;
    private Instant lowerBound;
    private Instant upperBound;
}
