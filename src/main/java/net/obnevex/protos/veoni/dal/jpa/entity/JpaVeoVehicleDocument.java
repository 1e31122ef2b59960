/*
 * JPA entity that stores a vehicle identifier, text content of up to 2000 characters, and an
 * embedding of that text.
 */
package net.obnevex.protos.veoni.dal.jpa.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("FleetViewManager")
@Entity(name = "VehicleDocument")
public class JpaVeoVehicleDocument extends JpaAppEntity {

    private String VehicleId;

    @Column(name = "contenu", length = 2000)
    private String contenu;

    @Column(name = "embedding", columnDefinition = "vector(768)")
    private String embedding; // format "[0.1,0.2,...]"
}
