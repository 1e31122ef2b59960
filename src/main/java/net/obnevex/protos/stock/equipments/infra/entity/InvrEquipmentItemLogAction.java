/*
 * Domain entity for an item log action that adds one type field to AppEntity. toRef converts it
 * into an InvrEquipmentItemLogActionRef.
 */
package net.obnevex.protos.stock.equipments.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentItemLogActionType;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemLogActionRef;

@AppPersistentEntity
@TypeScriptModel
@ForModule("Equipments")
@Data
@EqualsAndHashCode(callSuper = true)
public class InvrEquipmentItemLogAction extends AppEntity {
    private InvrEquipmentItemLogActionType type;

    /**
     * Narrows the return type to InvrEquipmentItemLogActionRef, built by of from this instance.
     */
    @Override
    public InvrEquipmentItemLogActionRef toRef() {
        return InvrEquipmentItemLogActionRef.of(this);
    }
}
