/*
 * Holds one vehicle's summary of distance, CO2 mass, fuel type, segment counts, start and end
 * mileage and speeds as a FleetViewManager persistent entity; Lombok supplies accessors, equality,
 * a builder and an all-args constructor.
 */
package net.obnevex.protos.veoni.infra.entity.integration;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.veoni.infra.model.VeoFuelType;
import net.obnevex.protos.veoni.infra.ref.VeoVehicleCo2SummaryRef;

@Data
@Builder
@AllArgsConstructor
@AppPersistentEntity(module = "FleetViewManager")
public class VeoVehicleCo2Summary extends AppEntity {
    private String VehicleId;
    private double totalDistanceKm;
    private double totalCo2Kg;
    private VeoFuelType fuelType;
    private int segmentCount;
    private int ignoredSegments;
    private double initialMileage;
    private double finalMileage;
    private double averageSpeedKmh;
    private double maxSpeedKmh;

    @Override
    public VeoVehicleCo2SummaryRef toRef(){
        return VeoVehicleCo2SummaryRef.of(this);
    }
}
