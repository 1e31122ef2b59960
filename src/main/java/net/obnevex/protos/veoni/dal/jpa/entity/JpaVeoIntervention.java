/*
 * Persists an intervention as one row. Its number, start time and three enums are plain columns.
 * The customer, contract, claim and responsible user are each flattened into prefixed columns of
 * the same row rather than mapped as JPA associations, so loading an intervention joins nothing.
 */
package net.obnevex.protos.veoni.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.Table;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.veoni.infra.model.VeoInterventionOperation;
import net.obnevex.protos.veoni.infra.model.VeoInterventionPriority;
import net.obnevex.protos.veoni.infra.model.VeoInterventionStatusType;
import net.obnevex.protos.veoni.infra.model.VeoInterventionType;
import net.obnevex.protos.veoni.infra.ref.VeoClaimRef;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * Item mappings and intervention subscriptions are rows of their own (JpaVeoInterventionItemMapping,
 * JpaVeoInterventionSubscription) pointing back at the intervention, so they are not columns here.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("FleetViewManager")
@Entity(name = "VeoIntervention")
@Table(name = "VeoIntervention")
public class JpaVeoIntervention extends JpaAppEntity {

    private long number;

    /**
     * Hibernate names each column of the embeddable through this pattern, so a column the
     * embeddable calls id lands in customer_id. The four embedded references in this class need
     * distinct prefixes, or their columns would collide.
     */
    @Embedded
    @EmbeddedColumnNaming("customer_%s")
    @RequiredType(InvcCustomerRef.class)
    private JpaAppEntityRefEmbeddable customer;

    /**
     * Stored as the constant's name, so reordering VeoInterventionType is harmless, but renaming a
     * constant leaves rows holding the old name unreadable.
     */
    @Enumerated(EnumType.STRING)
    private VeoInterventionType type;

    @Enumerated(EnumType.STRING)
    private VeoInterventionPriority priority;

    @Enumerated(EnumType.STRING)
    private VeoInterventionStatusType status;

    @Embedded
    @EmbeddedColumnNaming("contract_%s")
    @RequiredType(VeoCustomerContractRef.class)
    private JpaAppEntityRefEmbeddable contract;

    /**
     * With no claim, every claim_ column is null and Hibernate reads the field back as null.
     */
    @Embedded
    @EmbeddedColumnNaming("claim_%s")
    @RequiredType(VeoClaimRef.class)
    private JpaAppEntityRefEmbeddable claim;

    private Instant startDate;

    @Embedded
    @EmbeddedColumnNaming("responsible_%s")
    @RequiredType(AppUserRef.class)
    private JpaAppEntityRefEmbeddable responsible;

    @Enumerated(EnumType.STRING)
    private VeoInterventionOperation operation;
}
