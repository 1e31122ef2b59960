/*
 * Declares the VeoTrackerBoxManufacturer table as an entity with no fields of its own, so all of
 * its columns come from JpaAppEntity.
 */
package net.obnevex.protos.veoni.dal.jpa.entity.box;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@ToString
@EqualsAndHashCode(callSuper=true)
@Entity(name = "VeoTrackerBoxManufacturer")
@Table(name = "VeoTrackerBoxManufacturer")
@ForModule("FleetViewManager")
public class JpaVeoTrackerBoxManufacturer extends JpaAppEntity {

}
