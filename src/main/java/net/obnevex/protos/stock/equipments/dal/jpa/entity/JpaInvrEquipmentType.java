/*
 * Maps an equipment type as a tree entity that adds one embedded configuration block, stored in
 * the same table as the inherited columns.
 */
package net.obnevex.protos.stock.equipments.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;

@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Entity(name = "InvrEquipmentType")
public class JpaInvrEquipmentType extends JpaAppTreeEntity {
    /**
     * No column prefix is set, so the embeddable's own column names are used.
     */
    @Embedded
    private JpaInvrEquipmentConfigEmbeddable config;
}
