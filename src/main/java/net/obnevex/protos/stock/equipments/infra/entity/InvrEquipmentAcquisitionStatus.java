/*
 * Domain entity for an acquisition status that adds one type field to AppEntity. toRef converts it
 * into an InvrEquipmentAcquisitionStatusRef.
 */
package net.obnevex.protos.stock.equipments.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentAcquisitionStatusType;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentAcquisitionStatusRef;

@AppPersistentEntity
@TypeScriptModel
@ForModule("Equipments")
@Data
@EqualsAndHashCode(callSuper = true)
public class InvrEquipmentAcquisitionStatus extends AppEntity {
    private InvrEquipmentAcquisitionStatusType type;

    /**
     * Narrows the return type to InvrEquipmentAcquisitionStatusRef, which is built from this
     * instance by of.
     */
    @Override
    public InvrEquipmentAcquisitionStatusRef toRef() {
        return InvrEquipmentAcquisitionStatusRef.of(this);
    }
}
