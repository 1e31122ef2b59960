package net.obnevex.protos.veoni.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
@EqualsAndHashCode(callSuper = true)
@Entity(name = "veo_location_visit")
@ForModule("FleetViewManager")
public class JpaVeoLocationVisit extends JpaAppEntity {
    String location;
    int visitCount;
    double totalDrivingTimeMinutes;
    double totalDistanceKm;
    /**
     * Stored separately from totalDistanceKm and totalDrivingTimeMinutes, so changing either total
     * leaves this average stale until it is recomputed.
     */
    double averageSpeedKmh;
    String trips;
}
