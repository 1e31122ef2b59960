/*
 * Domain entity for an equipment record. It extends AppHomeEntity with quantity counters,
 * organisational references, a photo string, type and model references, and a config. toRef
 * converts it into an InvrEquipmentRef. Lombok generates accessors, and equality covers both these
 * fields and the superclass fields.
 */
package net.obnevex.protos.stock.equipments.infra.entity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentConfig;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentModelRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentTypeRef;

@AppPersistentEntity
@TypeScriptModel
@ForModule("Equipments")
@Data
@EqualsAndHashCode(callSuper = true)
public class InvrEquipment extends AppHomeEntity {
    /**
     * Each quantity is a BigDecimal that is null until set. No arithmetic relation between them is
     * enforced here.
     */
    private BigDecimal initialQuantity;
    private BigDecimal actualQuantity;
    private BigDecimal inStockQuantity;
    private BigDecimal requestedQuantity;
    private BigDecimal borrowedQuantity;
    private AppInstitutionRef institution;
    private AppInstitutionDepartmentRef department;
    private AppUserRef responsible;
    private String photo;
    private InvrEquipmentTypeRef type;
    private InvrEquipmentModelRef model;
    private InvrEquipmentConfig config;

    /**
     * The return type is narrowed to InvrEquipmentRef, so callers get a typed reference without
     * casting. The reference is built by InvrEquipmentRef.of from this instance.
     */
    @Override
    public InvrEquipmentRef toRef() {
        return InvrEquipmentRef.of(this);
    }
}
