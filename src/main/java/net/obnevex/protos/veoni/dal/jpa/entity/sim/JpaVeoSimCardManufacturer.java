/*
 * Maps a SIM card manufacturer to the VeoSimCardManufacturer table with no fields of its own, so
 * Lombok's equals and hashCode compare only JpaAppEntity state.
 */
package net.obnevex.protos.veoni.dal.jpa.entity.sim;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@ForModule("FleetViewManager")
@Entity(name = "VeoSimCardManufacturer")
@Table(name = "VeoSimCardManufacturer")
@Getter @Setter @ToString @EqualsAndHashCode(callSuper = true)
public class JpaVeoSimCardManufacturer extends JpaAppEntity {

}
