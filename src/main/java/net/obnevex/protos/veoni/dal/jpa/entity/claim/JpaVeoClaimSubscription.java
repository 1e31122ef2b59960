/*
 * Stores a link between one subscription reference and one claim reference as a JPA entity in
 * table VeoClaimSubscription, with base columns inherited from JpaAppEntity. Lombok generates
 * accessors and toString, and equals/hashCode that also call the superclass's.
 */
package net.obnevex.protos.veoni.dal.jpa.entity.claim;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.veoni.infra.ref.VeoClaimRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Entity(name = "VeoClaimSubscription")
@Table(name = "VeoClaimSubscription")
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@ForModule("FleetViewManager")
public class JpaVeoClaimSubscription extends JpaAppEntity {
    /**
     * Hibernate puts each embeddable column name in place of %s, so a column x is stored as
     * subscription_x. Distinct prefixes keep the two embeddings of the same type off the same
     * columns.
     */
    @Embedded
    @EmbeddedColumnNaming("subscription_%s")
    @RequiredType(VeoSubscriptionRef.class)
    private JpaAppEntityRefEmbeddable subscription;
    @Embedded
    @EmbeddedColumnNaming("claim_%s")
    @RequiredType(VeoClaimRef.class)
    private JpaAppEntityRefEmbeddable claim;
}
