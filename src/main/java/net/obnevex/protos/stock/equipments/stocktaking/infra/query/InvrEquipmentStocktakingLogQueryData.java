/*
 * Holds the data accepted by the log query constructor and adds no filters of its own; equality
 * compares only the inherited AppEntityQueryData fields.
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
public class InvrEquipmentStocktakingLogQueryData extends AppEntityQueryData {
}
