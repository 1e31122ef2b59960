/*
 * Embeddable, stored form of a tax-summary line whose columns live inside the owning entity's
 * table, with the tax kept as an embedded reference.
 */
package net.obnevex.protos.invoices.dal.jpa.entity;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;

import java.math.BigDecimal;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.taxes.infra.model.AccTaxAmountEnum;
import net.obnevex.protos.taxes.infra.ref.AccTaxRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * One line of a stored tax summary.
 */
@Data
@ForModule("Core")
@Embeddable
public class JpaInvcTaxSummaryDto2SummaryItemEmbeddable {
    private String name;
    /**
     * Kept as the enum constant's name, so renaming a constant breaks stored rows.
     */
    @Enumerated(EnumType.STRING)
    private AccTaxAmountEnum type;
    private BigDecimal amount;
    /**
     * The pattern prefixes every column of the embedded reference with tax_, which keeps its
     * columns apart from those of any other embedded reference in the same owner.
     */
    @Embedded
    @EmbeddedColumnNaming("tax_%s")
    @RequiredType(AccTaxRef.class)
    private JpaAppEntityRefEmbeddable tax;
}
