/*
 * Domain entity that links one equipment reference to a list of composition definitions. toRef
 * converts it into an InvrEquipmentCompositionRef.
 */
package net.obnevex.protos.stock.equipments.infra.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentCompositionDef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentCompositionRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentRef;

@AppPersistentEntity
@TypeScriptModel
@ForModule("Equipments")
@Data
@EqualsAndHashCode(callSuper = true)
public class InvrEquipmentComposition extends AppEntity {
    /**
     * The equipment is stored as a reference, so loading a composition does not load the equipment
     * itself.
     */
    private InvrEquipmentRef equipment;
    private List<InvrEquipmentCompositionDef> composition;

    /**
     * Narrows the return type to InvrEquipmentCompositionRef, built by of from this instance.
     */
    @Override
    public InvrEquipmentCompositionRef toRef() {
        return InvrEquipmentCompositionRef.of(this);
    }
}
