/*
 * Persistent FleetViewManager entity recording one vehicle's driving and stop minutes and its
 * visited locations, with a no-args constructor besides the builder; toRef wraps it in its
 * reference type.
 */
package net.obnevex.protos.veoni.infra.entity.integration;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.veoni.infra.ref.VeoVehicleUsageProfileRef;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@AppPersistentEntity(module = "FleetViewManager")
public class VeoVehicleUsageProfile extends AppEntity {
    private String id;
    private String VehicleId;
    private double drivingTimeMinutes;
    private double stopTimeMinutes;
    /**
     * Stays null if the builder never sets it.
     */
    private List<VeoLocationVisit> topLocalisations;

    @Override
    public VeoVehicleUsageProfileRef toRef(){
        return VeoVehicleUsageProfileRef.of(this);
    }
}
