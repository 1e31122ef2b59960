/*
 * JPA entity registered under the entity name InvrEquipmentAcquisitionStatus that adds one type
 * field to what JpaAppEntity supplies; Lombok's equality and toString also cover the superclass
 * fields.
 */
package net.obnevex.protos.stock.equipments.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentAcquisitionStatusType;

@Entity(name = "InvrEquipmentAcquisitionStatus")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class JpaInvrEquipmentAcquisitionStatus extends JpaAppEntity {
    private InvrEquipmentAcquisitionStatusType type;
}
