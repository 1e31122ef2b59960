/*
 * JPA entity for one row of a customer invoice piece, stored in table InvcCustomerPieceRowEntity,
 * holding a product reference, a photo, quantity and tax-free prices, the applied taxes and a
 * unit-price discount. Lombok generates the accessors, a toString, the no-argument constructor JPA
 * needs to instantiate rows, and equals/hashCode that also compare the fields inherited from
 * JpaAppEntity.
 */
package net.obnevex.protos.customers.invoices.dal.jpa.entity;

import jakarta.persistence.AttributeOverride;
import jakarta.persistence.AttributeOverrides;
import jakarta.persistence.Column;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.PhotoRef;
import net.obnevex.protos.invoices.dal.jpa.entity.JpaPieceDiscountEmbeddable;
import net.obnevex.protos.taxes.dal.jpa.entity.JpaAccTax;

@ForModule("CustomerInvoices")
@Entity(name = "InvcCustomerPieceRowEntity")
@Table(name = "InvcCustomerPieceRowEntity")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
@NoArgsConstructor
public class JpaInvcCustomerPieceRowEntity extends JpaAppEntity {

    @AttributeOverrides({
            // Each reference attribute gets a product_ column prefix so that its columns stay
            // distinct from the discount reference embedded in the same table.
            @AttributeOverride(name = "id", column = @Column(name = "product_id")),
            @AttributeOverride(name = "name", column = @Column(name = "product_name")),
            @AttributeOverride(name = "shortName", column = @Column(name = "product_shortname")),
            @AttributeOverride(name = "photo", column = @Column(name = "product_photo")),
            @AttributeOverride(name = "refType", column = @Column(name = "product_reftype")),
    })
    private JpaAppEntityRefEmbeddable product;


    @PhotoRef
    private String photo;

    /**
     * BigDecimal keeps quantities and amounts as exact decimals rather than binary floating point.
     */
    private BigDecimal quantity;
    private BigDecimal unitTaxFreePrice;
    private BigDecimal taxFreePrice;

    /**
     * Taxes load together with every row; with no mappedBy, JPA maps this one-to-many through a
     * join table by default.
     */
    @OneToMany(fetch = FetchType.EAGER)
    private List<JpaAccTax> taxes;

    // discount of this row
    @Embedded
    @AttributeOverrides({
            // The discount's reference fields use a unit_price_discount_ prefix, and its percent
            // flag is stored in the unit_price_discount_is_percentage column.
            @AttributeOverride(name = "id", column = @Column(name = "unit_price_discount_id")),
            @AttributeOverride(name = "name", column = @Column(name = "unit_price_discount_name")),
            @AttributeOverride(name = "shortName", column = @Column(name = "unit_price_discount_shortname")),
            @AttributeOverride(name = "photo", column = @Column(name = "unit_price_discount_photo")),
            @AttributeOverride(name = "refType", column = @Column(name = "unit_price_discount_reftype")),
            @AttributeOverride(name = "percent", column = @Column(name = "unit_price_discount_is_percentage")),
    })
    private JpaPieceDiscountEmbeddable unitPriceDiscount;
}
