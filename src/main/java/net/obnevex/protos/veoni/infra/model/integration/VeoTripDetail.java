/*
 * Describes one trip as an entity, with its endpoints, departure and arrival times, duration,
 * distance and average speed; Lombok generates the constructors, builder and accessors.
 */
package net.obnevex.protos.veoni.infra.model.integration;

import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.entity.AppEntity;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class VeoTripDetail extends AppEntity {
    private String id;
    private String departureLocation;
    private String arrivalLocation;
    private double durationMinutes;
    private LocalDateTime departureTime;
    private LocalDateTime arrivalTime;
    private double distanceKm;
    /**
     * Stored as supplied; nothing here derives it from distanceKm and durationMinutes.
     */
    private double averageSpeedKmh;

}
