/*
 * JPA entity registered under the entity name InvrEquipmentIssueStatus, adding only the type field
 * to what JpaAppEntity maps, with Lombok equality and toString including superclass state.
 */
package net.obnevex.protos.stock.equipments.issues.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.stock.equipments.issues.infra.model.InvrEquipmentIssueStatusType;

@Entity(name = "InvrEquipmentIssueStatus")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class JpaInvrEquipmentIssueStatus extends JpaAppEntity {
    private InvrEquipmentIssueStatusType type;
}
