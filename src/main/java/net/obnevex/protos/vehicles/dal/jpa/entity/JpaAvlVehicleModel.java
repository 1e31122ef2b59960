/*
 * Maps a vehicle model as the tree entity AvlVehicleModel, with a model number and two embedded
 * references that share one embeddable type.
 */
package net.obnevex.protos.vehicles.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleManufacturerRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("Vehicles")
@Entity(name = "AvlVehicleModel")
public class JpaAvlVehicleModel extends JpaAppTreeEntity {

    private String modelNumber;
    /**
     * Columns of this reference are prefixed, so an embeddable column x is stored as
     * manufacturer_x.
     */
    @Embedded
    @EmbeddedColumnNaming("manufacturer_%s")
    @RequiredType(AvlVehicleManufacturerRef.class)
    private JpaAppEntityRefEmbeddable manufacturer;
    /**
     * The vehiculetype_ prefix keeps these columns apart from the manufacturer reference's
     * columns, since both embed the same type.
     */
    @Embedded
    @EmbeddedColumnNaming("vehiculetype_%s")
    @RequiredType(AvlVehicleManufacturerRef.class)
    private JpaAppEntityRefEmbeddable vehicleType;
}
