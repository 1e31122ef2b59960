/*
 * Flat trip-report row with Lombok-generated accessors. The static of factory fills it from a
 * CourseResult, copying each of the ten fields one to one with no arithmetic.
 */
package net.obnevex.protos.veoni.infra.model.integration;

import java.time.Instant;

import lombok.Data;

@Data
public class VeoTripReportElement {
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
     * Reads every value straight from the given result, so a null result throws
     * NullPointerException at the first getter. Distance is copied as given, not computed from the
     * two mileages.
     */
    public static  VeoTripReportElement of(CourseResult result) {
        VeoTripReportElement element=new VeoTripReportElement();
        element.setStartDate(result.getDebut());
        element.setEndDate(result.getFin());
        element.setDriver(result.getNom_chauffeur());
        element.setVehicle(result.getNom_vehicule());
        element.setStartLocation(result.getLocalisation_debut());
        element.setEndLocation(result.getLocalisation_fin());
        element.setStartMileage(result.getStart_km());
        element.setEndMileage(result.getEnd_km());
        element.setDuration(result.getDuration());
        element.setDistance(result.getDistance());
        return element;
    }
}
