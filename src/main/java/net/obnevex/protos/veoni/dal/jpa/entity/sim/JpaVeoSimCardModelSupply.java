/*
 * Persists which supplier supplies a given SIM card model and at what price, laid out like
 * JpaVeoTrackerBoxModelSupply with model_ and supplier_ reference columns.
 */
package net.obnevex.protos.veoni.dal.jpa.entity.sim;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardModelRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("FleetViewManager")
@Entity(name = "VeoSimCardModelSupply")
@Table(name = "VeoSimCardModelSupply")
public class JpaVeoSimCardModelSupply extends JpaAppEntity {
    /**
     * Typed to VeoSimCardModelRef. The prefix text, not the field name, sets the column names, so
     * renaming the field keeps the schema.
     */
    @Embedded
    @EmbeddedColumnNaming("model_%s")
    @RequiredType(VeoSimCardModelRef.class)
    private JpaAppEntityRefEmbeddable model;

    @Embedded
    @EmbeddedColumnNaming("supplier_%s")
    @RequiredType(InvcSupplierRef.class)
    private JpaAppEntityRefEmbeddable supplier;

    /**
     * Text, as in JpaVeoTrackerBoxModelSupply, so a price must be parsed before any arithmetic.
     */
    private String price;
}
