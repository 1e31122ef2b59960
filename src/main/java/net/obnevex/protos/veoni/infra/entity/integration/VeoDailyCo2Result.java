/*
 * Holds one vehicle's CO2 figures for a single date, with the driver, distance and emitted mass.
 * Lombok generates accessors, equality, a builder and both constructors, and toRef wraps this
 * entity in its reference type.
 */
package net.obnevex.protos.veoni.infra.entity.integration;

import java.time.LocalDate;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.veoni.infra.ref.VeoDailyCo2ResultRef;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@AppPersistentEntity(module = "FleetViewManager")
public class VeoDailyCo2Result extends AppEntity {
    private String vehicleId;
    private LocalDate date;
    private String driverId;
    /**
     * Distance and CO2 are primitive doubles, so a builder that never sets them yields 0.0 rather
     * than null.
     */
    private double distanceKm;
    private double co2Kg;

    @Override
    public VeoDailyCo2ResultRef toRef() {
        return VeoDailyCo2ResultRef.of(this);
    }
}
