/*
 * JPA entity for one invoice piece row, named InvcPieceRow for queries. It holds a product
 * reference, an optional photo, a quantity, tax-free prices, a list of tax references and an
 * embedded unit price discount. Lombok supplies the accessors and the no-argument constructor that
 * JPA needs.
 */
package net.obnevex.protos.invoices.dal.jpa.entity;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.PhotoRef;
import net.obnevex.protos.taxes.infra.ref.AccTaxRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Data
@NoArgsConstructor
@Entity(name = "InvcPieceRow")
public class JpaInvcPieceRow extends JpaAppEntity {
    /**
     * The product_ prefix keeps these embedded reference columns apart from the discount's
     * prefixed columns in the same table.
     */
    @Embedded
    @EmbeddedColumnNaming("product_%s")
    private JpaAppEntityRefEmbeddable product;
    @PhotoRef
    private String photo;
    private BigDecimal quantity;
    private BigDecimal unitTaxFreePrice;
    private BigDecimal taxFreePrice;

    /**
     * Eager fetch loads the tax references from their separate collection table together with each
     * row.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @RequiredType(AccTaxRef.class)
    private List<JpaAppEntityRefEmbeddable> taxes;
    @Embedded
    @EmbeddedColumnNaming("unitPriceDiscount_%s")
    private JpaPieceDiscountEmbeddable unitPriceDiscount;

}
