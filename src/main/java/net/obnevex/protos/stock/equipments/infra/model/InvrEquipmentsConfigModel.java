/*
 * Configuration bean for the Equipments module, registered through AppModuleConfig and
 * implementing AppModuleConfigModel; it declares no settings of its own.
 */
package net.obnevex.protos.stock.equipments.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@Data
@AppModuleConfig(
        module = "Equipments"
)
@TypeScriptModel("Equipments")
public class InvrEquipmentsConfigModel implements AppModuleConfigModel {
}
