/*
 * Supplies the module name constant that the entity, config and query-data annotations here
 * reference; it is never instantiated.
 */
package net.obnevex.protos.stock.equipments.stocktaking.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class InvrEquipmentsStocktakingModuleId {
    public static final String NAME = "EquipmentsStocktaking";

    private InvrEquipmentsStocktakingModuleId() {
    }
}
