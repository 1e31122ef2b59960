/*
 * Stores one link between an intervention and a claim as two embedded references of the same type,
 * told apart only by their column prefixes.
 */
package net.obnevex.protos.veoni.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionTypeRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("FleetViewManager")
@Entity(name = "VeoInterventionClaim")
@Table(name = "VeoInterventionClaim")
public class JpaVeoInterventionClaim extends JpaAppEntity {

    /**
     * Each embeddable column x is stored as intervention_x, and the claim reference uses claim_x;
     * without distinct prefixes both references would map to the same columns.
     */
    @Embedded
    @EmbeddedColumnNaming("intervention_%s")
    @RequiredType(VeoInterventionRef.class)
    private JpaAppEntityRefEmbeddable intervention;

    @EmbeddedColumnNaming("claim_%s")
    @RequiredType(VeoSubscriptionTypeRef.class)
    private JpaAppEntityRefEmbeddable claim;
}
