/*
 * Domain entity for an equipment type. It extends AppTreeEntity and adds only a config. toRef
 * converts it into an InvrEquipmentTypeRef.
 */
package net.obnevex.protos.stock.equipments.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentConfig;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentTypeRef;

@AppPersistentEntity
@TypeScriptModel
@ForModule("Equipments")
@Data
@EqualsAndHashCode(callSuper = true)
public class InvrEquipmentType extends AppTreeEntity {
    private InvrEquipmentConfig config;

    /**
     * Narrows the return type to InvrEquipmentTypeRef, built by of.
     */
    @Override
    public InvrEquipmentTypeRef toRef() {
        return InvrEquipmentTypeRef.of(this);
    }
}
