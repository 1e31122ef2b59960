/*
 * Holds the data accepted by the status query constructor; it declares no fields, so equality and
 * hashing cover only what AppEntityQueryData defines.
 */
package net.obnevex.protos.stock.equipments.stocktaking.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;
import net.obnevex.protos.stock.equipments.stocktaking.infra.InvrEquipmentsStocktakingModuleId;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel(InvrEquipmentsStocktakingModuleId.NAME)
public class InvrEquipmentStocktakingStatusQueryData extends AppEntityQueryData {
}
