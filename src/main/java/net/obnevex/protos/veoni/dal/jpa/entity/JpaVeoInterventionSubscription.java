/*
 * Stores one subscription change made during an intervention: the operation, its status, and
 * embedded references to the intervention, subscription, tracker box, subscription type and
 * vehicle model. All five references share one embeddable type, so each uses its own column prefix
 * to avoid clashing columns. The SIM card and registration number are plain text columns. Lombok
 * equality also compares the inherited JpaAppEntity fields.
 */
package net.obnevex.protos.veoni.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.veoni.infra.model.VeoInterventionOperation;
import net.obnevex.protos.veoni.infra.model.VeoInterventionSubscriptionStatus;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionTypeRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("FleetViewManager")
@Entity(name = "VeoInterventionSubscription")
@Table(name = "VeoInterventionSubscription")
public class JpaVeoInterventionSubscription extends JpaAppEntity {

    @Embedded
    @EmbeddedColumnNaming("intervention_%s")
    @RequiredType(VeoInterventionRef.class)
    private JpaAppEntityRefEmbeddable intervention;

    /**
     * Stored as the enum constant's name, so reordering constants is harmless, but renaming one
     * leaves existing rows holding a value that no longer matches any constant.
     */
    @Enumerated(EnumType.STRING)
    private VeoInterventionOperation operation;

    @Enumerated(EnumType.STRING)
    private VeoInterventionSubscriptionStatus interventionSubscriptionStatus;

    @Embedded
    @EmbeddedColumnNaming("subscription_%s")
    @RequiredType(VeoSubscriptionRef.class)
    private JpaAppEntityRefEmbeddable subscription;


    private String simCard;

    /**
     * With this prefix an embeddable column x is stored as tracker_box_x; every reference in this
     * entity follows the same name_x pattern.
     */
    @EmbeddedColumnNaming("tracker_box_%s")
    @RequiredType(VeoTrackerBoxRef.class)
    private JpaAppEntityRefEmbeddable trackerBox;

    @EmbeddedColumnNaming("subscription_type_%s")
    @RequiredType(VeoSubscriptionTypeRef.class)
    private JpaAppEntityRefEmbeddable subscriptionType;

    @EmbeddedColumnNaming("vehicle_model_%s")
    @RequiredType(VeoSubscriptionTypeRef.class)
    private JpaAppEntityRefEmbeddable vehicleModel;

    private String vehicleRegistrationNumber;
}
