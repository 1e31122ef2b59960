/*
 * Declares the Vehicles-module JPA entity named AvlVehicleManufacturer, which adds no fields of
 * its own and takes all its state from JpaAppEntity.
 */
package net.obnevex.protos.vehicles.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("Vehicles")
@Entity(name = "AvlVehicleManufacturer")
public class JpaAvlVehicleManufacturer extends JpaAppEntity {
}
