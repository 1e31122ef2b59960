/*
 * Domain entity for one physical item of an equipment. It carries identifiers, a quantity,
 * organisational and location references, status and acquisition references, state flags and
 * optional sub-items. Some related data is held as references and some as full nested objects.
 * toRef converts it into an InvrEquipmentItemRef.
 */
package net.obnevex.protos.stock.equipments.infra.entity;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionAreaRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentConfig;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentAcquisitionRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentModelRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentStatusRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentTypeRef;

@AppPersistentEntity
@TypeScriptModel
@ForModule("Equipments")
@Data
@EqualsAndHashCode(callSuper = true)
public class InvrEquipmentItem extends AppHomeEntity {
    private String serial;
    private String stockSerial;
    private String fullName;
    /**
     * equipment is a reference to the parent, and equipmentSnapshot is a separate full
     * InvrEquipment object. Updating one does not update the other.
     */
    private InvrEquipmentRef equipment;
    private InvrEquipment equipmentSnapshot;
    private BigDecimal quantity;
    private AppUserRef responsible;
    private String photo;
    private AppInstitutionRef institution;
    private AppInstitutionDepartmentRef department;
    private AppInstitutionAreaRef location;
    private InvrEquipmentStatusRef status;
    private InvrEquipmentAcquisitionRef acquisition;
    /**
     * A full log entity is held here, not a reference to one.
     */
    private InvrEquipmentItemLog log;
    /**
     * Field initialisers make a new item borrowable and usable, and leave all other flags false.
     */
    private boolean borrowable = true;
    private boolean inStore;
    private boolean fragile;
    private boolean usable = true;
    private boolean requested;
    private boolean borrowed;
    private boolean composed;
    private boolean composer;
    /**
     * The type is recursive: each element is a full InvrEquipmentItem that may hold its own
     * composition, so code walking this list must expect any depth and null lists.
     */
    private List<InvrEquipmentItem> composition;
    private InvrEquipmentConfig config;
    private InvrEquipmentTypeRef type;
    private InvrEquipmentModelRef model;

    /**
     * Narrows the return type to InvrEquipmentItemRef, built by of from this instance.
     */
    @Override
    public InvrEquipmentItemRef toRef() {
        return InvrEquipmentItemRef.of(this);
    }
}
