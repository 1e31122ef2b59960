/*
 * Holds the data accepted by the stocktaking query constructor and declares no fields; equals and
 * hashCode rely entirely on the AppEntityQueryData superclass.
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
public class InvrEquipmentStocktakingQueryData extends AppEntityQueryData {
}
