/*
 * Holds one vehicle's trip report values: distance, CO2, fuel type, average speed, segment counts,
 * recommendation text and image path, with Lombok-generated accessors, all-arguments constructor
 * and builder.
 */
package net.obnevex.protos.veoni.infra.model.integration;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@AllArgsConstructor
@Builder
public class VeoVehicleReportData {
    private String VehicleId;
    private double distanceKm;
    private double co2Kg;
    private String fuelType;
    private double averageSpeedKmh;
    private int segmentCount;
    private int ignoredSegments;
    private String aiRecommendation;
    private String tripImagePath;
}
