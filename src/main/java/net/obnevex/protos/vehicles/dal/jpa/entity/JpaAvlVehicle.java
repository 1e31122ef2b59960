/*
 * Persists a vehicle as a JPA entity. Its links to model, manufacturer, driver, type, group,
 * category, institution and owner are embedded reference values, not JPA associations, so each
 * link becomes a set of prefixed columns on this table. Registration number, engine type, status
 * and the embedded position and maintenance snapshots sit on the same row, so a vehicle loads
 * without joins.
 */
package net.obnevex.protos.vehicles.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.vehicles.dal.jpa.model.EmbeddableAvlVehicleMaintenanceInfo;
import net.obnevex.protos.vehicles.dal.jpa.model.EmbeddableAvlVehiclePositionInfo;
import net.obnevex.protos.vehicles.infra.model.AvlVehicleStatus;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleDriverRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleModelRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * callSuper makes the Lombok-generated equals and hashCode include the fields inherited from
 * JpaAppEntity, so two vehicles with equal own fields but different inherited state are unequal.
 */
@ForModule("Vehicles")
@Entity(name="AvlVehicle")
@Data
@EqualsAndHashCode(callSuper = true)
public class JpaAvlVehicle extends JpaAppEntity {

    /**
     * All eight references share one embeddable type, so each needs its own column prefix. Two
     * fields given the same prefix would map to the same columns and overwrite each other.
     */
    @Embedded
    @EmbeddedColumnNaming("model_%s")
    @RequiredType(AvlVehicleModelRef.class)
    private JpaAppEntityRefEmbeddable model;

    @Embedded
    @EmbeddedColumnNaming("manufacturer_%s")
    @RequiredType(AvlVehicleModelRef.class)
    private JpaAppEntityRefEmbeddable manufacturer;

    @Embedded
    @EmbeddedColumnNaming("vehicledriver_%s")
    @RequiredType(AvlVehicleDriverRef.class)
    private JpaAppEntityRefEmbeddable vehicleDriver;

    @Embedded
    @EmbeddedColumnNaming("type_%s")
    @RequiredType(AvlVehicleDriverRef.class)
    private JpaAppEntityRefEmbeddable type;

    @Embedded
    @EmbeddedColumnNaming("vehiclegroup_%s")
    @RequiredType(AvlVehicleDriverRef.class)
    private JpaAppEntityRefEmbeddable vehicleGroup;

    @Embedded
    @EmbeddedColumnNaming("vehiclecategory_%s")
    @RequiredType(AvlVehicleDriverRef.class)
    private JpaAppEntityRefEmbeddable vehicleCategory;

    @Embedded
    @EmbeddedColumnNaming("inst_%s")
    @RequiredType(AvlVehicleDriverRef.class)
    private JpaAppEntityRefEmbeddable institution;

    @Embedded
    @EmbeddedColumnNaming("vehicleowner_%s")
    @RequiredType(AppEntityRef.class)
    private JpaAppEntityRefEmbeddable vehicleOwner;

    private String registrationNumber;
    private String engineType;
    /**
     * The enum is stored by constant name. Renaming an AvlVehicleStatus constant leaves existing
     * rows unreadable, while reordering the constants changes nothing stored.
     */
    @Enumerated(EnumType.STRING)
    private AvlVehicleStatus status;
    /**
     * This uses the same embeddable and prefix as AvlPosition, so both tables carry identical
     * positionInfo_ column names. This copy lives on the vehicle row itself, apart from any
     * AvlPosition rows.
     */
    @Embedded
    @EmbeddedColumnNaming("positionInfo_%s")
    private EmbeddableAvlVehiclePositionInfo positionInfo;
    /**
     * The maintenanceInfo_ prefix keeps these columns distinct from the positionInfo_ columns of
     * the other embeddable on the same row.
     */
    @Embedded
    @EmbeddedColumnNaming("maintenanceInfo_%s")
    private EmbeddableAvlVehicleMaintenanceInfo maintenanceInfo;
}
