/*
 * Declares the Vehicles-module JPA entity AvlVehicleType as a tree entity with no fields beyond
 * those inherited from JpaAppTreeEntity.
 */
package net.obnevex.protos.vehicles.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("Vehicles")
@Entity(name = "AvlVehicleType")
public class JpaAvlVehicleType extends JpaAppTreeEntity {
}
