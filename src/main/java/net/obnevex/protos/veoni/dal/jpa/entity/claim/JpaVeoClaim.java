/*
 * Persists a claim as one row. The customer is flattened into customer_ columns, and type, status
 * and priority are stored by name. The claim's items come through a many-to-many link to
 * JpaVeoClaimItem rows, loaded eagerly together with the claim.
 */
package net.obnevex.protos.veoni.dal.jpa.entity.claim;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.Table;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.veoni.infra.model.VeoClaimPriority;
import net.obnevex.protos.veoni.infra.model.VeoClaimStatusType;
import net.obnevex.protos.veoni.infra.model.VeoClaimType;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("FleetViewManager")
@Entity(name = "VeoClaim")
@Table(name = "VeoClaim")
public class JpaVeoClaim extends JpaAppEntity {
    /**
     * Kept as columns of this row rather than an association, so the customer entity itself is not
     * loaded with the claim.
     */
    @Embedded
    @EmbeddedColumnNaming("customer_%s")
    @RequiredType(InvcCustomerRef.class)
    private JpaAppEntityRefEmbeddable customer;

    /**
     * All three enums are stored by constant name. Renaming a constant in VeoClaimType,
     * VeoClaimStatusType or VeoClaimPriority strands rows that still hold the old name.
     */
    @Enumerated(EnumType.STRING)
    private VeoClaimType type;

    @Enumerated(EnumType.STRING)
    private VeoClaimStatusType status;

    @Enumerated(EnumType.STRING)
    private VeoClaimPriority priority;

    /**
     * Items are shared across claims (see JpaVeoClaimRepo), hence a join table.
     */
    @ManyToMany(fetch = FetchType.EAGER)
    private List<JpaVeoClaimItem> elements;
}
