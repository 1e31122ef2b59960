/*
 * Persists one per-vehicle result holding distance, CO2 mass, speeds, segment counts and the time
 * it was computed, identifying the vehicle by a plain string.
 */
package net.obnevex.protos.veoni.dal.jpa.entity;

import jakarta.persistence.Entity;

import java.time.Instant;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
@EqualsAndHashCode(callSuper = true)
@Entity(name = "VeoVehicleCo2Result")
@ForModule("FleetViewManager")
public class JpaVeoVehicleCo2Result extends JpaAppEntity {
    String vehicleId;
    double distanceKm;
    double co2Kg;
    String fuelType;
    double averageSpeedKmh;
    double maxSpeedKmh;
    int segmentCount;
    int ignoredSegments;
    String typeCarburant;
    Instant computedAt;
}
