/*
 * Maps one subscription row to the VeoSubscription table through JPA. It holds eleven embedded
 * references to related records, each flattened into its own prefixed set of columns, plus plain
 * strings, an installed flag and a status. Lombok generates the accessors, the no-argument
 * constructor and equals, hashCode and toString, which also cover the inherited fields.
 */
package net.obnevex.protos.veoni.dal.jpa.entity.contract;

import jakarta.persistence.Entity;
import jakarta.persistence.Enumerated;
import jakarta.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.veoni.infra.model.VeoSubscriptionStatus;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Entity(name = "VeoSubscription")
@Table(name = "VeoSubscription")
@ForModule("FleetViewManager")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
@NoArgsConstructor
public class JpaVeoSubscription extends JpaAppHomeEntity {

    /**
     * All eleven references share one embeddable type, so each needs its own pattern to keep their
     * columns apart. Hibernate puts each embeddable column name in place of %s, giving
     * subscription_type_ followed by that name.
     */
    @EmbeddedColumnNaming(value = "subscription_type_%s")
    @jakarta.persistence.Embedded
    private JpaAppEntityRefEmbeddable subscriptionType;
    @EmbeddedColumnNaming(value = "tracker_box_model_%s")
    @jakarta.persistence.Embedded
    private JpaAppEntityRefEmbeddable trackerBoxModel;
    @EmbeddedColumnNaming(value = "tracker_box_%s")
    @jakarta.persistence.Embedded
    private JpaAppEntityRefEmbeddable trackerBox;
    @EmbeddedColumnNaming(value = "sim_card_%s")
    @jakarta.persistence.Embedded
    private JpaAppEntityRefEmbeddable simCard;
    @EmbeddedColumnNaming(value = "contract_%s")
    @jakarta.persistence.Embedded
    private JpaAppEntityRefEmbeddable contract;
    @EmbeddedColumnNaming(value = "vehicle_type_%s")
    @jakarta.persistence.Embedded
    private JpaAppEntityRefEmbeddable vehicleType;
    @EmbeddedColumnNaming(value = "vehicle_model_%s")
    @jakarta.persistence.Embedded
    private JpaAppEntityRefEmbeddable vehicleModel;
    @EmbeddedColumnNaming(value = "vehicle_%s")
    @jakarta.persistence.Embedded
    private JpaAppEntityRefEmbeddable vehicle;
    @EmbeddedColumnNaming(value = "contract_group_%s")
    @jakarta.persistence.Embedded
    private JpaAppEntityRefEmbeddable contractGroup;
    @EmbeddedColumnNaming(value = "manufacturer_%s")
    @jakarta.persistence.Embedded
    private JpaAppEntityRefEmbeddable manufacturer;
    /**
     * This pattern has two underscores, so the customer columns are named customer__ plus the
     * embeddable column name.
     */
    @EmbeddedColumnNaming(value = "customer__%s")
    @jakarta.persistence.Embedded
    private JpaAppEntityRefEmbeddable customer;
    /**
     * These strings are separate columns, and nothing in this class keeps them matched to the
     * referenced rows.
     */
    private String vehicleRegistrationNumber;
    private String boxSerialNumber;
    private String simCardSerialNumber;
    private boolean installed;
    /**
     * The enum constant's name is stored, so renaming a constant breaks rows already saved, while
     * reordering constants does not.
     */
    @Enumerated(value = jakarta.persistence.EnumType.STRING)
    private VeoSubscriptionStatus status;


}
