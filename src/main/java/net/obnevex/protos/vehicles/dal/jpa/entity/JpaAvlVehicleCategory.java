/*
 * A vehicle category entity with no fields of its own: all its state comes from JpaAppTreeEntity,
 * and queries name it AvlVehicleCategory.
 */
package net.obnevex.protos.vehicles.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@ForModule("Vehicles")
@Entity(name="AvlVehicleCategory")
@Data
@EqualsAndHashCode(callSuper = true)
public class JpaAvlVehicleCategory extends JpaAppTreeEntity {
}
