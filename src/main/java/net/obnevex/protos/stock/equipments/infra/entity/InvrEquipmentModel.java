/*
 * Domain entity for an equipment model. It extends AppTreeEntity and adds a type reference and a
 * config. toRef converts it into an InvrEquipmentModelRef.
 */
package net.obnevex.protos.stock.equipments.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentConfig;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentModelRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentTypeRef;

@AppPersistentEntity
@TypeScriptModel
@ForModule("Equipments")
@Data
@EqualsAndHashCode(callSuper = true)
public class InvrEquipmentModel extends AppTreeEntity {
    private InvrEquipmentTypeRef type;
    private InvrEquipmentConfig config;

    /**
     * Narrows the return type to InvrEquipmentModelRef, built by of from this instance.
     */
    @Override
    public InvrEquipmentModelRef toRef() {
        return InvrEquipmentModelRef.of(this);
    }
}
