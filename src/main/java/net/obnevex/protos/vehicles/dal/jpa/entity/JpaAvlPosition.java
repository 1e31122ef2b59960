/*
 * Maps one recorded vehicle position to a JPA entity. The row holds a reference to the vehicle and
 * a position-info embeddable, each flattened into prefixed columns of the entity's own table
 * rather than joined through a foreign key.
 */
package net.obnevex.protos.vehicles.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.vehicles.dal.jpa.model.EmbeddableAvlVehiclePositionInfo;

import org.hibernate.annotations.EmbeddedColumnNaming;

@ForModule("Vehicles")
@Entity(name="AvlPosition")
@Data
@EqualsAndHashCode(callSuper = true)
public class JpaAvlPosition extends JpaAppEntity {
    /**
     * The prefix turns each column X of the reference embeddable into vehicle_X, so it cannot
     * clash with the positionInfo_ columns below.
     */
    @Embedded
    @EmbeddedColumnNaming("vehicle_%s")
    private JpaAppEntityRefEmbeddable vehicle;
    @Embedded
    @EmbeddedColumnNaming("positionInfo_%s")
    private EmbeddableAvlVehiclePositionInfo positionInfo;
}
