/*
 * Persists a link between one customer contract and one application user, each held as prefixed
 * columns of the same row, so one row stands for one pairing.
 */
package net.obnevex.protos.veoni.dal.jpa.entity.contract;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("FleetViewManager")
@Entity(name = "VeoCustomerContractUser")
@Table(name = "VeoCustomerContractUser")
public class JpaVeoCustomerContractUser extends JpaAppEntity {
    /**
     * These are embedded values, not associations, so changes to the contract or user elsewhere
     * leave these columns as they are.
     */
    @Embedded
    @EmbeddedColumnNaming("contract_%s")
    @RequiredType(VeoCustomerContractRef.class)
    private JpaAppEntityRefEmbeddable contract;

    /**
     * The user_ prefix keeps these columns apart from the contract_ ones.
     */
    @Embedded
    @EmbeddedColumnNaming("user_%s")
    @RequiredType(AppUserRef.class)
    private JpaAppEntityRefEmbeddable user;
}
