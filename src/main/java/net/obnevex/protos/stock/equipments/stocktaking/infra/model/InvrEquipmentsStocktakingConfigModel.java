/*
 * Declares the stocktaking module's configuration model, bound by annotation to the module name
 * constant. It adds no fields, so its content is only what AppModuleConfigModel and Lombok
 * provide.
 */
package net.obnevex.protos.stock.equipments.stocktaking.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;
import net.obnevex.protos.stock.equipments.stocktaking.infra.InvrEquipmentsStocktakingModuleId;

@Data
@AppModuleConfig(
        module = InvrEquipmentsStocktakingModuleId.NAME
)
@TypeScriptModel(InvrEquipmentsStocktakingModuleId.NAME)
public class InvrEquipmentsStocktakingConfigModel implements AppModuleConfigModel {
}
