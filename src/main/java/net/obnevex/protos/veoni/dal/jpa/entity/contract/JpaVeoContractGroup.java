/*
 * JPA entity for the VeoContractGroup table that links a group to three references and keeps two
 * counts. Each reference is an embedded value written into this same table under its own column
 * prefix.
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
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupSubscriptionRef;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupUserRef;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * callSuper = true makes equality cover the inherited state plus both references and both counts.
 */
@Entity(name = "VeoContractGroup")
@Table(name = "VeoContractGroup")
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@ForModule("FleetViewManager")
public class JpaVeoContractGroup extends JpaAppEntity {
    /**
     * Hibernate puts each embedded column name in place of %s, so a column called id inside the
     * embeddable would be stored as contract_group_user_id.
     */
    @Embedded
    @EmbeddedColumnNaming("contract_group_user_%s")
    @RequiredType(VeoContractGroupUserRef.class)
    private JpaAppEntityRefEmbeddable contractGroupUser;
    /**
     * Tagged with the subscription ref type, and its columns take the contract_group_vehicle_
     * prefix.
     */
    @Embedded
    @EmbeddedColumnNaming("contract_group_vehicle_%s")
    @RequiredType(VeoContractGroupSubscriptionRef.class)
    private JpaAppEntityRefEmbeddable contractGroupVehicle;
    /**
     * The three prefixes differ, which keeps the embedded columns of all three references from
     * clashing in one table.
     */
    @Embedded
    @EmbeddedColumnNaming("contract_%s")
    @RequiredType(VeoCustomerContractRef.class)
    private JpaAppEntityRefEmbeddable contract;
    /**
     * Primitive counts, so a new row starts at 0 and the field can never hold null.
     */
    private int vehiclesCount;
    /**
     * Nothing in this entity derives the counts from the references, so whoever saves the row sets
     * them.
     */
    private int usersCount;

}
