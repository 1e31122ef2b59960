/*
 * Plain model of a tax-summary line, with a no-argument constructor, a full constructor, a step
 * that defaults the amount and a shallow copy.
 */
package net.obnevex.protos.invoices.infra.model;

import java.math.BigDecimal;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.taxes.infra.model.AccTaxAmountEnum;
import net.obnevex.protos.taxes.infra.ref.AccTaxRef;

/**
 * One labelled line of a tax summary: its amount kind, amount and, for per-tax lines, the tax.
 */
@ForModule("Invoices")
@TypeScriptModel
@Data
public class InvcTaxSummaryDto2SummaryItem implements Cloneable {
    private String name;
    private AccTaxAmountEnum type;
    private BigDecimal amount;
    private AccTaxRef tax;

    public InvcTaxSummaryDto2SummaryItem() {
    }

    public InvcTaxSummaryDto2SummaryItem(String name, AccTaxAmountEnum type, BigDecimal amount, AccTaxRef tax) {
        this.name = name;
        this.type = type;
        this.amount = amount;
        this.tax = tax;
    }

    /**
     * Only the amount is defaulted, to zero, so sums over lines never meet a null; name, type and
     * tax may stay null, and an amount already set is kept.
     */
    public void fillNulls() {
        if (amount == null) {
            amount = BigDecimal.ZERO;
        }
    }

    /**
     * This is a shallow copy via Object.clone: the copy shares the same tax reference object,
     * while the BigDecimal amount is immutable. Because the class is Cloneable, the catch only
     * wraps an exception that cannot occur here.
     */
    public InvcTaxSummaryDto2SummaryItem copy() {
        try {
            return (InvcTaxSummaryDto2SummaryItem) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
