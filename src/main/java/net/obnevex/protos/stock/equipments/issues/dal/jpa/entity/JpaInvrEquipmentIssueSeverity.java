/*
 * JPA entity registered under the entity name InvrEquipmentIssueSeverity, adding only the type
 * field to the columns inherited from JpaAppEntity, with Lombok equality and toString including
 * superclass state.
 */
package net.obnevex.protos.stock.equipments.issues.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.stock.equipments.issues.infra.model.InvrEquipmentIssueSeverityType;

@Entity(name = "InvrEquipmentIssueSeverity")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class JpaInvrEquipmentIssueSeverity extends JpaAppEntity {
    private InvrEquipmentIssueSeverityType type;
}
