/*
 * Holds one driver's aggregated distance and CO2 totals as a persistent entity; Lombok supplies
 * accessors, equality, an all-args constructor and a builder, and toRef wraps the instance in its
 * reference type.
 */
package net.obnevex.protos.veoni.infra.entity.integration;

import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.veoni.infra.ref.VeoDriverCo2SummaryRef;

@AppPersistentEntity(module = "FleetViewManager")
@Data
@AllArgsConstructor
@Builder
public class VeoDriverCo2Summary extends AppEntity {
    private String driverId;
    private double totalDistanceKm;
    private double totalCo2Kg;
    /**
     * A set, so a vehicle driven across several segments is listed only once.
     */
    private Set<String> vehiclesDriven;
    private int segmentCount;
    private int ignoredSegments;

    @Override
    public VeoDriverCo2SummaryRef toRef() {
        return VeoDriverCo2SummaryRef.of(this);
    }
}
