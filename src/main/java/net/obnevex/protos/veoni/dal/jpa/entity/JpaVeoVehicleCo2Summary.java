/*
 * JPA entity in the FleetViewManager module that holds one vehicle's totals for distance, CO2,
 * segment counts, mileage and speed, with Lombok-generated accessors.
 */
package net.obnevex.protos.veoni.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.veoni.infra.model.VeoFuelType;

@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("FleetViewManager")
@Entity(name = "VeoVehicleCo2Summary")
public class JpaVeoVehicleCo2Summary extends JpaAppEntity {
    private String vehicleId;
    private double totalDistanceKm;
    private double totalCo2Kg;
    private VeoFuelType fuelType;
    private int segmentCount;
    private int ignoredSegments;
    private double initialMileage;
    private double finalMileage;
    private double averageSpeedKmh;
    private double maxSpeedKmh;

    public JpaVeoVehicleCo2Summary() {
    }
}
