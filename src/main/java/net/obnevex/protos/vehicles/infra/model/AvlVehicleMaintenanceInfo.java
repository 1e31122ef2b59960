/*
 * Holds a vehicle's upkeep figures: oil-change distance and cycle in kilometres, and the dates of
 * the oil change, technical inspection, insurance and tax. Chained accessors make each setter
 * return this.
 */
package net.obnevex.protos.vehicles.infra.model;

import java.time.Instant;

import lombok.Data;
import lombok.experimental.Accessors;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Vehicles")
@Data
@Accessors(chain = true)
public class AvlVehicleMaintenanceInfo {
    /**
     * Primitive doubles, so unset values read 0.0.
     */
    private double oilChangeKm;
    private double oilChangeCycleKm;
    private Instant oilChangeDate;
    private Instant technicalInspectionDate;
    private Instant insuranceDate;
    private Instant taxDate;
}
