/*
 * Configuration model marked for the EquipmentsBorrow module; it declares no fields, so every
 * instance carries no settings of its own.
 */
package net.obnevex.protos.stock.equipments.borrow.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@Data
@AppModuleConfig(
        module = "EquipmentsBorrow"
)
@TypeScriptModel("EquipmentsBorrow")
public class InvrEquipmentsBorrowConfigModel implements AppModuleConfigModel {
}
