/*
 * Holds a per-driver CO2 summary of total distance, total CO2, vehicles driven and segment counts,
 * under entity name VeoDriverCo2Summary. Lombok accessors and superclass-aware equality are
 * generated.
 */
package net.obnevex.protos.veoni.dal.jpa.entity;

import jakarta.persistence.Entity;

import java.util.Set;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
@EqualsAndHashCode(callSuper = true)
@Entity(name = "VeoDriverCo2Summary")
@ForModule("FleetViewManager")
public class JpaVeoDriverCo2Summary extends JpaAppEntity {
    String driverId;
    double totalDistanceKm;
    double totalCo2Kg;
    /**
     * As a Set, each vehicle id appears only once, in no fixed order.
     */
    Set<String> vehiclesDriven;
    int segmentCount;
    int ignoredSegments;
}
