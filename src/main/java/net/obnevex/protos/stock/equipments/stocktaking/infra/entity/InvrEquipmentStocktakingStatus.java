/*
 * Domain model of a stocktaking status, holding one type value.
 */
package net.obnevex.protos.stock.equipments.stocktaking.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.stock.equipments.stocktaking.infra.model.InvrEquipmentStocktakingStatusType;
import net.obnevex.protos.stock.equipments.stocktaking.infra.ref.InvrEquipmentStocktakingStatusRef;

@AppPersistentEntity
@TypeScriptModel
@ForModule("EquipmentsStocktaking")
@Data
@EqualsAndHashCode(callSuper = true)
public class InvrEquipmentStocktakingStatus extends AppEntity {
    private InvrEquipmentStocktakingStatusType type;

    /**
     * Because this is never null, of(this) always returns a new ref tagged
     * InvrEquipmentStocktakingStatus.
     */
    @Override
    public InvrEquipmentStocktakingStatusRef toRef() {
        return InvrEquipmentStocktakingStatusRef.of(this);
    }
}
