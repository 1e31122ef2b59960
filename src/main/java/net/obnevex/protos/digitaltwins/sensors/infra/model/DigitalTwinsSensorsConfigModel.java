/*
 * Declares this module's configuration model and ties it to the module name through the config
 * annotation. It declares no settings of its own.
 */
package net.obnevex.protos.digitaltwins.sensors.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;
import net.obnevex.protos.digitaltwins.sensors.infra.DigitalTwinsSensorsModuleId;

@Data
@AppModuleConfig(module = DigitalTwinsSensorsModuleId.NAME)
@TypeScriptModel(DigitalTwinsSensorsModuleId.NAME)
public class DigitalTwinsSensorsConfigModel implements AppModuleConfigModel {
}
