/*
 * Persists a per-driver CO2 result: distance, CO2, vehicles driven, segment counts and computation
 * time, under the JPQL entity name VeoDriverCo2Result. Lombok equality includes JpaAppEntity
 * state.
 */
package net.obnevex.protos.veoni.dal.jpa.entity;

import jakarta.persistence.Entity;

import java.time.LocalDateTime;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
@EqualsAndHashCode(callSuper = true)
@Entity(name = "VeoDriverCo2Result")
@ForModule("FleetViewManager")
public class JpaVeoDriverCo2Result extends JpaAppEntity {
    String driverId;
    double distanceKm;
    double co2Kg;
    /**
     * Vehicles go in one String column here, whereas JpaVeoDriverCo2Summary holds them as a Set.
     */
    String vehiclesDriven;

    int segmentCount;
    int ignoredSegments;
    LocalDateTime calculatedAt;
}
