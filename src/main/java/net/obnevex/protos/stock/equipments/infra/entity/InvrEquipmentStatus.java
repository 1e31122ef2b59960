/*
 * Domain entity for an equipment status that adds one type field to AppEntity. toRef converts it
 * into an InvrEquipmentStatusRef.
 */
package net.obnevex.protos.stock.equipments.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentStatusType;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentStatusRef;

@AppPersistentEntity
@TypeScriptModel
@ForModule("Equipments")
@Data
@EqualsAndHashCode(callSuper = true)
public class InvrEquipmentStatus extends AppEntity {
    private InvrEquipmentStatusType type;

    /**
     * Narrows the return type to InvrEquipmentStatusRef, built by of.
     */
    @Override
    public InvrEquipmentStatusRef toRef() {
        return InvrEquipmentStatusRef.of(this);
    }
}
