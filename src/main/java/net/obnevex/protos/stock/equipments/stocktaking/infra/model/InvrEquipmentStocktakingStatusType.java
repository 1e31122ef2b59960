/*
 * Enumerates the four stocktaking statuses; their ordinal order follows declaration, from CONFIG
 * first to CLOSED last.
 */
package net.obnevex.protos.stock.equipments.stocktaking.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@AppEnum
@TypeScriptModel("InvrEquipmentsStocktaking")
public enum InvrEquipmentStocktakingStatusType {
    CONFIG,
    OPEN,
    PAUSED,
    CLOSED,
}
