/*
 * Defines a persistent stocktaking log record under the stocktaking module name. It links an
 * equipment item reference, a list of operations, a single further operation and an equipment item
 * log. Lombok generates the accessors, and equality also compares the fields inherited from
 * AppEntity.
 */
package net.obnevex.protos.stock.equipments.stocktaking.infra.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.stock.equipments.infra.decorator.InvrEquipmentLogItemAction;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentItemLog;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemRef;
import net.obnevex.protos.stock.equipments.stocktaking.infra.InvrEquipmentsStocktakingModuleId;
import net.obnevex.protos.stock.equipments.stocktaking.infra.model.InvrEquipmentStocktakingLogOp;
import net.obnevex.protos.stock.equipments.stocktaking.infra.ref.InvrEquipmentStocktakingLogRef;

@Data
@UIPath("Equipment/Details")
@EqualsAndHashCode(callSuper = true)
@InvrEquipmentLogItemAction
@AppPersistentEntity(
        module = InvrEquipmentsStocktakingModuleId.NAME
)
@TypeScriptModel(InvrEquipmentsStocktakingModuleId.NAME)
public class InvrEquipmentStocktakingLog extends AppEntity {
    private InvrEquipmentItemRef equipment;
    /**
     * The Lombok setter stores whatever list reference it is given, which may be null or empty.
     */
    private List<InvrEquipmentStocktakingLogOp> opt;
    private InvrEquipmentStocktakingLogOp actual;
    private InvrEquipmentItemLog log;

    @Override
    public InvrEquipmentStocktakingLogRef toRef() {
        // Narrows the return type to the stocktaking log ref, built from this entity.
        return new InvrEquipmentStocktakingLogRef(this);
    }
}
