/*
 * Holds one trip record for the client model tagged FleetViewManager. The static factory builds it
 * from a CourseResult by copying each source field into the field with the matching English name.
 * Lombok @Data supplies the setters that the factory calls.
 */
package net.obnevex.protos.veoni.infra.model.integration;

import java.time.Instant;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("FleetViewManager")
@Data
public class VeoTripDto  {
    private Instant startDate;
    private Instant endDate;
    private String driver;
    private String vehicle;
    private String startLocation;
    private String endLocation;
    private double startMileage;
    private double endMileage;
    private long duration;
    private double distance;
    /**
     * These boxed wrapper fields can hold null when the source has no value, unlike the primitive
     * mileage, duration and distance fields above.
     */
    private Long vehicleId;
    private Long accountId;
    private String deviceName;
    private Double startLatitude;
    private Double startLongitude;
    private Double endLatitude;
    private Double endLongitude;
    private Double averageSpeed;
    private Long maxSpeed;
    private Integer fuel;
    private Long pings;

    /**
     * A null source yields null rather than an empty trip, so callers mapping many results get
     * null entries for null inputs.
     */
    public static VeoTripDto of(CourseResult c) {
        if (c == null) {
            return null;
        }
        VeoTripDto dto = new VeoTripDto();
        dto.setStartDate(c.getDebut());
        dto.setEndDate(c.getFin());
        dto.setDriver(c.getNom_chauffeur());
        dto.setVehicle(c.getNom_vehicule());
        dto.setStartLocation(c.getLocalisation_debut());
        dto.setEndLocation(c.getLocalisation_fin());
        dto.setStartMileage(c.getStart_km());
        dto.setEndMileage(c.getEnd_km());
        dto.setDuration(c.getDuration());
        dto.setDistance(c.getDistance());
        dto.setVehicleId(c.getId_vehicule());
        dto.setAccountId(c.getId_compte());
        dto.setDeviceName(c.getBoitier_name());
        dto.setStartLatitude(c.getStart_lat());
        dto.setStartLongitude(c.getStart_lon());
        dto.setEndLatitude(c.getEnd_lat());
        dto.setEndLongitude(c.getEnd_lon());
        // The source's plain speed value becomes averageSpeed, while its max_speed value is mapped
        // separately to maxSpeed.
        dto.setAverageSpeed(c.getVitesse());
        dto.setMaxSpeed(c.getMax_speed());
        dto.setFuel(c.getFuel());
        dto.setPings(c.getPings());
        return dto;
    }
}
