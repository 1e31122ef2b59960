/*
 * Stores the membership of one user in one contract group as a JPA entity in table
 * VeoContractGroupUser. It holds two embedded references whose columns are told apart by name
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
import net.obnevex.protos.core.infra.decorator.ForModule;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Entity(name = "VeoContractGroupUser")
@Table(name = "VeoContractGroupUser")
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@ForModule("FleetViewManager")
public class JpaVeoContractGroupUser extends JpaAppEntity {

    @Embedded
    @EmbeddedColumnNaming("contract_group_%s")
    private JpaAppEntityRefEmbeddable contractGroup;

    /**
     * The prefix turns each embeddable column x into user_x, which keeps it apart from the
     * contract_group_x columns above.
     */
    @Embedded
    @EmbeddedColumnNaming("user_%s")
    private JpaAppEntityRefEmbeddable user;

}
