/*
 * Persistent result of a CO2 computation for one vehicle, registered for FleetViewManager; @Data
 * supplies accessors, and @EqualsAndHashCode(callSuper = true) makes equality include AppEntity's
 * inherited state.
 */
package net.obnevex.protos.veoni.infra.entity.integration;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.veoni.infra.ref.VeoVehicleCo2ResultRef;

@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("FleetViewManager")
@AppPersistentEntity
public class VeoVehicleCo2Result extends AppEntity {
    private String vehicleId;

    private double distanceKm;
    private double co2Kg;

    private String fuelType;
    private double averageSpeedKmh;
    private double maxSpeedKmh;

    /**
     * Primitive ints, so both counters read 0 when never set.
     */
    private int segmentCount;
    private int ignoredSegments;

    private String typeCarburant;

    private Instant computedAt;

    @Override
    public VeoVehicleCo2ResultRef toRef() {
        return VeoVehicleCo2ResultRef.of(this);
    }

}
