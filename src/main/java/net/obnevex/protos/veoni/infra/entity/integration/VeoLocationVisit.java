/*
 * Records aggregated visit statistics for one location with the trip details behind them, as a
 * persistent entity; Lombok generates accessors, equality, no-args and all-args constructors and a
 * builder.
 */
package net.obnevex.protos.veoni.infra.entity.integration;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.veoni.infra.model.integration.VeoTripDetail;
import net.obnevex.protos.veoni.infra.ref.VeoLocationVisitRef;

@AppPersistentEntity(module = "FleetViewManager")
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class VeoLocationVisit extends AppEntity{
    private String location;
    private int visitCount;
    private double totalDrivingTimeMinutes;
    private double totalDistanceKm;
    /**
     * Stored as a plain field: nothing here recomputes it from distance and driving time, so
     * whoever sets these must keep them consistent.
     */
    private double averageSpeedKmh;
    private List<VeoTripDetail> trips;

    @Override
    public VeoLocationVisitRef toRef() {
        return VeoLocationVisitRef.of(this);
    }
}
