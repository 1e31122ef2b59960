/*
 * Holds a vehicle's maintenance mileages and due dates as a JPA embeddable whose fields map to
 * columns in the owning entity's table.
 */
package net.obnevex.protos.vehicles.dal.jpa.model;

import jakarta.persistence.Embeddable;

import java.time.Instant;

import lombok.Data;

@Embeddable
@Data
public class EmbeddableAvlVehicleMaintenanceInfo {
    private double oilChangeKm;
    private double oilChangeCycleKm;
    private double manualMileage;
    /**
     * Instant fields are zone-free points in time.
     */
    private Instant oilChangeDate;
    private Instant technicalInspectionDate;
    private Instant insuranceDate;
    private Instant taxDate;
}
