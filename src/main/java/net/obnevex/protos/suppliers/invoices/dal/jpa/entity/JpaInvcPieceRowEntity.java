/*
 * Maps one row of a supplier invoice piece to the InvcPieceRowEntity table: the product it refers
 * to, quantity, unit and total tax-free prices, applied taxes and a per-unit discount, on top of
 * the common fields inherited from JpaAppEntity.
 */
package net.obnevex.protos.suppliers.invoices.dal.jpa.entity;

import jakarta.persistence.AttributeOverride;
import jakarta.persistence.AttributeOverrides;
import jakarta.persistence.Column;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.Table;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.PhotoRef;
import net.obnevex.protos.taxes.dal.jpa.entity.JpaAccTax;

/**
 * Lombok generates getters, setters and toString; equals and hashCode also compare the inherited
 * JpaAppEntity fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("SupplierInvoices")
@Entity(name = "InvcPieceRowEntity")
@Table(name = "InvcPieceRowEntity")
public class JpaInvcPieceRowEntity extends JpaAppEntity {
    private String name;
    /**
     * The product reference's attributes are renamed to product_* columns so its name and photo do
     * not clash with this entity's own name and photo columns in the same table.
     */
    @AttributeOverrides(
            {
                    @AttributeOverride(name = "id", column = @Column(name = "product_id")),
                    @AttributeOverride(name = "name", column = @Column(name = "product_name")),
                    @AttributeOverride(name = "shortName", column = @Column(name = "product_shortname")),
                    @AttributeOverride(name = "photo", column = @Column(name = "product_photo")),
                    @AttributeOverride(name = "refType", column = @Column(name = "product_reftype")),
            }
    )
    private JpaAppEntityRefEmbeddable product;
    @PhotoRef()
    private String photo;
    private BigDecimal quantity;
    
    private BigDecimal unitTaxFreePrice; //this is the unit price without taxes

    /**
     * Nothing in this class derives this total from quantity, unit price and discount; it is
     * stored exactly as set.
     */
    private BigDecimal taxFreePrice;     //this is the total tax free amount (qte*unit price - pdiscount)

    /**
     * Eager fetching loads every linked tax whenever a row is loaded; many-to-many lets one tax be
     * shared by many rows.
     */
    @ManyToMany(fetch = FetchType.EAGER)
    private List<JpaAccTax> taxes;

    private String observations;

    /**
     * Same renaming as for product, with unit_price_discount_* columns, plus the percent flag
     * stored as unit_price_discount_is_percentage.
     */
    @Embedded
    @AttributeOverrides(
            {
                    @AttributeOverride(name = "id", column = @Column(name = "unit_price_discount_id")),
                    @AttributeOverride(name = "name", column = @Column(name = "unit_price_discount_name")),
                    @AttributeOverride(name = "shortName", column = @Column(name = "unit_price_discount_shortname")),
                    @AttributeOverride(name = "photo", column = @Column(name = "unit_price_discount_photo")),
                    @AttributeOverride(name = "refType", column = @Column(name = "unit_price_discount_reftype")),
                    @AttributeOverride(name = "percent", column = @Column(name = "unit_price_discount_is_percentage")),
            }
    )
    private JpaPieceDiscountEmbeddable unitPriceDiscount;

}
