/*
 * JPA entity registered under the entity name InvrEquipmentItemLogAction that adds one type field
 * to JpaAppEntity; Lombok's equality and toString include the superclass fields.
 */
package net.obnevex.protos.stock.equipments.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentItemLogActionType;

@Entity(name = "InvrEquipmentItemLogAction")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class JpaInvrEquipmentItemLogAction extends JpaAppEntity {
    private InvrEquipmentItemLogActionType type;
}
