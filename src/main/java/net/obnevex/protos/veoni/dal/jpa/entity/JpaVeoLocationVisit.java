/*
 * JPA entity holding per-location trip aggregates (visit count, summed driving time and distance,
 * a stored average speed) alongside the trips themselves, persisted as text.
 */
package net.obnevex.protos.veoni.dal.jpa.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Convert;
import jakarta.persistence.Entity;

import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.veoni.dal.jpa.converter.VeoTripDetailListConverter;
import net.obnevex.protos.veoni.infra.model.integration.VeoTripDetail;

@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
@EqualsAndHashCode(callSuper = true)
@Entity(name = "veo_location_visit")
@ForModule("FleetViewManager")
public class JpaVeoLocationVisit extends JpaAppEntity {
    String location;
    /**
     * Stored separately from trips, so nothing in this entity keeps the count equal to the list
     * size.
     */
    int visitCount;
    double totalDrivingTimeMinutes;
    double totalDistanceKm;
    /**
     * Stored separately from totalDistanceKm and totalDrivingTimeMinutes, so changing either total
     * leaves this average stale until it is recomputed.
     */
    double averageSpeedKmh;
    /**
     * The converter maps the whole list to and from one text column value, not a separate table.
     */
    @Convert(converter = VeoTripDetailListConverter.class)
    @Column(columnDefinition = "text")
    List<VeoTripDetail> trips;
}
