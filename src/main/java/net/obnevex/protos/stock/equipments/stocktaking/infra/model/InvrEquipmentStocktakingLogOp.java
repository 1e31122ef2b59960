/*
 * Plain value model of one stocktaking log operation. It is not an AppEntity and has no ref, and
 * JpaInvrEquipmentStocktakingLogOpEmbeddable persists the same four fields.
 */
package net.obnevex.protos.stock.equipments.stocktaking.infra.model;

import java.math.BigDecimal;
import java.time.Instant;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentStatusRef;

@Data
@TypeScriptModel("EquipmentsStocktaking")
public class InvrEquipmentStocktakingLogOp {
    private Instant date;
    private AppUserRef user;
    private InvrEquipmentStatusRef status;
    private BigDecimal quantity;
}
