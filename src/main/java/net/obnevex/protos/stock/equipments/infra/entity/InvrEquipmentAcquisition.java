/*
 * Domain entity for an acquisition. It groups an order stage and an admission stage with a status
 * reference and the institution and department involved. toRef converts it into an
 * InvrEquipmentAcquisitionRef.
 */
package net.obnevex.protos.stock.equipments.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentAcquisitionAdmission;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentAcquisitionOrder;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentAcquisitionRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentAcquisitionStatusRef;

@AppPersistentEntity
@TypeScriptModel
@ForModule("Equipments")
@Data
@EqualsAndHashCode(callSuper = true)
public class InvrEquipmentAcquisition extends AppEntity {
    /**
     * The order and the admission each carry their own date, user and equipment lines, and either
     * may be null until that stage happens.
     */
    private InvrEquipmentAcquisitionOrder order;
    private InvrEquipmentAcquisitionAdmission admission;
    private InvrEquipmentAcquisitionStatusRef status;
    private AppInstitutionDepartmentRef department;
    private AppInstitutionRef institution;

    /**
     * Narrows the return type so callers receive an InvrEquipmentAcquisitionRef built by its of
     * factory.
     */
    @Override
    public InvrEquipmentAcquisitionRef toRef() {
        return InvrEquipmentAcquisitionRef.of(this);
    }
}
