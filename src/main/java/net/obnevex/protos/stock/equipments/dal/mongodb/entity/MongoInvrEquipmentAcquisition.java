/*
 * MongoDB document in the InvrEquipmentAcquisition collection. Its fields match the domain
 * InvrEquipmentAcquisition, and its base fields come from MongoAppEntity.
 */
package net.obnevex.protos.stock.equipments.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentAcquisitionAdmission;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentAcquisitionOrder;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentAcquisitionStatusRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("InvrEquipmentAcquisition")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MongoInvrEquipmentAcquisition extends MongoAppEntity {
    /**
     * The order and the admission are nested objects saved inside this document. Each carries its
     * own date, user and list of equipment and quantity lines, so both stages stay in one record.
     */
    private InvrEquipmentAcquisitionOrder order;
    private InvrEquipmentAcquisitionAdmission admission;
    /**
     * The status is a reference to a separate status document.
     */
    private InvrEquipmentAcquisitionStatusRef status;
    private AppInstitutionDepartmentRef department;
    private AppInstitutionRef institution;
}
