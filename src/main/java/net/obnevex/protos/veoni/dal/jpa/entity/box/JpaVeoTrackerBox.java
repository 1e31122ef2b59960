/*
 * Maps a tracker box to the VeoTrackerBox table as a JPA entity, with Lombok generating accessors,
 * toString and equality that includes superclass fields. It holds the box's type, status and usage
 * enums, its own connectivity flags, battery and position, and links to a model, SIM card, current
 * vehicle and product through embedded references. Nothing in this class checks that these fields
 * agree with one another.
 */
package net.obnevex.protos.veoni.dal.jpa.entity.box;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.Table;

import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleRef;
import net.obnevex.protos.veoni.infra.model.VeoTrackerBoxConnectivityType;
import net.obnevex.protos.veoni.infra.model.VeoTrackerBoxStatusType;
import net.obnevex.protos.veoni.infra.model.VeoTrackerBoxType;
import net.obnevex.protos.veoni.infra.model.VeoUsageStatus;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxModelRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper=true)
@Entity(name = "VeoTrackerBox")
@Table(name = "VeoTrackerBox")
@ForModule("FleetViewManager")
public class JpaVeoTrackerBox extends JpaAppEntity {

    /**
     * Stored by constant name, so renaming a VeoTrackerBoxType constant makes existing rows fail
     * to load.
     */
    @Enumerated(EnumType.STRING)
    private VeoTrackerBoxType boxType;

    private String serialNumber;

    @Enumerated(EnumType.STRING)
    private VeoTrackerBoxConnectivityType connectivityType;
    private String imei;
    /**
     * Boxed, so that the columns can join a table that already holds boxes.
     */
    private Boolean connectivityGSM;
    /**
     * These flags are boxed like connectivityGSM, so each can be null, unlike the primitive flags
     * on JpaVeoTrackerBoxModel.
     */
    private Boolean connectivityGPRS;
    private Boolean connectivityLTE;
    private Boolean connectivityCDMA;
    private Boolean connectivityWIFI;
    private Boolean connectivityBLUETOOTH;
    private Boolean connectivityETHERNET;
    private Boolean connectivitySATELLITE;
    private Boolean connectivityNFC;
    private Boolean connectivityUSB;
    private Boolean connectivitySCOM;

    /**
     * Primitive doubles cannot be null, so a box with no reading holds 0.0 here and sits at
     * position 0, 0.
     */
    private double batteryLevel;
    private double latitude;
    private double longitude;

    /**
     * The model_ prefix keeps these columns apart from the other three JpaAppEntityRefEmbeddable
     * fields, which embed the same type.
     */
    @Embedded
    @EmbeddedColumnNaming("model_%s")
    @RequiredType(VeoTrackerBoxModelRef.class)
    private JpaAppEntityRefEmbeddable model;
    @Enumerated(EnumType.STRING)
    private VeoTrackerBoxStatusType status;

    /**
     * Same enum as status; nothing in this class updates it when status changes.
     */
    @Enumerated(EnumType.STRING)
    private VeoTrackerBoxStatusType previousStatus;

    private BigDecimal costPrice;

    @Embedded
    @EmbeddedColumnNaming("sim_card_%s")
    @RequiredType(VeoSimCardRef.class)
    private JpaAppEntityRefEmbeddable simCard;


    @Embedded
    @EmbeddedColumnNaming("current_vehicle_%s")
    @RequiredType(AvlVehicleRef.class)
    private JpaAppEntityRefEmbeddable currentVehicle;

    @Embedded
    @EmbeddedColumnNaming("product_%s")
    @RequiredType(InvrProductRef.class)
    private JpaAppEntityRefEmbeddable product;

    @Enumerated(EnumType.STRING)
    private VeoUsageStatus usageStatus;
    /**
     * Stored apart from usageStatus, and nothing here keeps the two in step.
     */
    private boolean inUse;

}
