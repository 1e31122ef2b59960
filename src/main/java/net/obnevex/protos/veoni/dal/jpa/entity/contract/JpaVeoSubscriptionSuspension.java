/*
 * Maps a suspension period to the VeoSubscriptionSuspension table. Each row has start and end
 * instants, embedded references to a subscription, contract and subscription type, and a
 * registration number string. Lombok supplies the accessors, the no-argument constructor and
 * equality that includes the inherited fields.
 */
package net.obnevex.protos.veoni.dal.jpa.entity.contract;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Entity(name = "VeoSubscriptionSuspension")
@Table(name = "VeoSubscriptionSuspension")
@ForModule("FleetViewManager")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
@NoArgsConstructor
public class JpaVeoSubscriptionSuspension extends JpaAppEntity {

    /**
     * This class sets no order between startDate and endDate, and either one may be null.
     */
    @Temporal(value = TemporalType.TIMESTAMP)
    private Instant startDate;
    @Temporal(value = TemporalType.TIMESTAMP)
    private Instant endDate;
    /**
     * These columns are named subscription_ plus each embeddable column name, apart from the
     * contract_ and subscription_type_ columns below.
     */
    @EmbeddedColumnNaming(value = "subscription_%s")
    @jakarta.persistence.Embedded
    private JpaAppEntityRefEmbeddable subscription;
    private String vehicleRegistrationNumber;
    @EmbeddedColumnNaming(value = "contract_%s")
    @jakarta.persistence.Embedded
    private JpaAppEntityRefEmbeddable contract;
    @EmbeddedColumnNaming(value = "subscription_type_%s")
    @jakarta.persistence.Embedded
    private JpaAppEntityRefEmbeddable subscriptionType;

}
