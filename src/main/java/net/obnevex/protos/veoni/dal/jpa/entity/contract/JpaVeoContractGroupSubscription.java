/*
 * Stores one row per subscription in a contract group as a JPA entity in table
 * VeoContractGroupSubscription. It keeps nine embedded references, covering the group, the
 * subscription, vehicle, customer, vehicle model, subscription type, contract, tracker box and SIM
 * card. Each reference reuses one embeddable type, and a column-name prefix gives each its own
 * columns. Unlike the claim link, none of these fields carries a RequiredType annotation.
 */
package net.obnevex.protos.veoni.dal.jpa.entity.contract;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Entity(name = "VeoContractGroupSubscription")
@Table(name = "VeoContractGroupSubscription")
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@ForModule("FleetViewManager")
public class JpaVeoContractGroupSubscription extends JpaAppEntity {

    /**
     * Each prefix must stay unique within this class, because all nine fields share
     * JpaAppEntityRefEmbeddable. Two fields with the same prefix would map to the same columns,
     * such as contract_group_x.
     */
    @Embedded
    @EmbeddedColumnNaming("contract_group_%s")
    private JpaAppEntityRefEmbeddable contractGroup;

    @Embedded
    @EmbeddedColumnNaming("subscription_%s")
    private JpaAppEntityRefEmbeddable subscription;

    @Embedded
    @EmbeddedColumnNaming("vehicle_%s")
    private JpaAppEntityRefEmbeddable vehicle;

    @Embedded
    @EmbeddedColumnNaming("customer_%s")
    private JpaAppEntityRefEmbeddable customer;

    @Embedded
    @EmbeddedColumnNaming("vehicle_model_%s")
    private JpaAppEntityRefEmbeddable vehicleModel;

    @Embedded
    @EmbeddedColumnNaming("subscription_type_%s")
    private JpaAppEntityRefEmbeddable subscriptionType;

    @Embedded
    @EmbeddedColumnNaming("contract_%s")
    private JpaAppEntityRefEmbeddable contract;

    /**
     * The prefix wraps the embeddable's own column names, so renaming one of those columns changes
     * every prefixed column here, such as tracker_box_x.
     */
    @Embedded
    @EmbeddedColumnNaming("tracker_box_%s")
    private JpaAppEntityRefEmbeddable trackerBox;

    @Embedded
    @EmbeddedColumnNaming("sim_card_%s")
    private JpaAppEntityRefEmbeddable simCard;

}
