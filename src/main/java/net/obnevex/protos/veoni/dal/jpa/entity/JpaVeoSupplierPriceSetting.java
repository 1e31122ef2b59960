/*
 * Persists a price for one product from one supplier. Both references are flattened into prefixed
 * columns of the row, and the price is a plain number.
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
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("FleetViewManager")
@Entity(name = "VeoSupplierPriceSetting")
@Table(name = "VeoSupplierPriceSetting")
public class JpaVeoSupplierPriceSetting extends JpaAppEntity {
    /**
     * The supplier_ and product_ prefixes keep the two embedded references' columns apart in the
     * one table.
     */
    @Embedded
    @EmbeddedColumnNaming("supplier_%s")
    @RequiredType(InvcSupplierRef.class)
    private JpaAppEntityRefEmbeddable supplier;

    @Embedded
    @EmbeddedColumnNaming("product_%s")
    @RequiredType(InvrProductRef.class)
    private JpaAppEntityRefEmbeddable product;

    /**
     * A double, so an amount like 0.1 is held as its nearest binary value. Being primitive, an
     * unset price is 0.0.
     */
    private double price;
}
