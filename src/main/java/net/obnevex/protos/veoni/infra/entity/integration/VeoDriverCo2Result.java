/*
 * Holds one driver's CO2 totals with distance, vehicles driven, segment counts and a calculation
 * time. Lombok supplies accessors, equality, a builder and constructors, and toRef hands this
 * entity to its reference type.
 */
package net.obnevex.protos.veoni.infra.entity.integration;

import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.veoni.infra.ref.VeoDriverCo2ResultRef;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@AppPersistentEntity(module = "FleetViewManager")
public class VeoDriverCo2Result extends AppEntity {
    private String driverId;
    private double distanceKm;
    private double co2Kg;
    /**
     * A single String, not a collection, so several vehicles must be packed into one text value by
     * the code that builds it.
     */
    private String vehiclesDriven;
    private int segmentCount;
    private int ignoredSegments;
    /**
     * LocalDateTime carries no zone or offset, so the stored instant depends on the clock the
     * caller used.
     */
    private LocalDateTime calculatedAt;

    @Override
    public VeoDriverCo2ResultRef toRef() {
        return VeoDriverCo2ResultRef.of(this);
    }
}
