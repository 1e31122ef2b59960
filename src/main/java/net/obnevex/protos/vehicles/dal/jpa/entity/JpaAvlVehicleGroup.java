/*
 * A vehicle group entity that takes its base and tree state from JpaAppTreeEntity and adds only an
 * embedded institution reference.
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
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleDriverRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@ForModule("Vehicles")
@Entity(name="AvlVehicleGroup")
@Data
@EqualsAndHashCode(callSuper = true)
public class JpaAvlVehicleGroup extends JpaAppTreeEntity {

    /**
     * The inst_ prefix matches the institution columns of AvlVehicle and AvlVehicleDriver, so all
     * three tables name these columns alike.
     */
    @Embedded
    @EmbeddedColumnNaming("inst_%s")
    @RequiredType(AvlVehicleDriverRef.class)
    private JpaAppEntityRefEmbeddable institution;

}
