/*
 * Holds the Vehicles module's settings, registered through @AppModuleConfig and exported as a
 * TypeScript model.
 */
package net.obnevex.protos.vehicles.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@TypeScriptModel(value = "Vehicles")
@AppModuleConfig(module = "Vehicles")
@Data
public class AvlVehiclesConfigModel implements AppModuleConfigModel {
    /**
     * One entry per level of the vehicle model tree; may be null if never configured.
     */
    private String[] vehicleModelTreeLevels;
}
