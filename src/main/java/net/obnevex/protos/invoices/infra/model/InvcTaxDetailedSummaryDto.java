/*
 * Holds a detailed tax summary as five item breakdowns plus three plain amounts. copy() returns a
 * copy that shares none of those breakdown objects with the original.
 */
package net.obnevex.protos.invoices.infra.model;

import java.math.BigDecimal;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@ForModule("Invoices")
@TypeScriptModel
@Data
public class InvcTaxDetailedSummaryDto implements Cloneable{
    private InvcTaxDetailedSummaryItemDto base;
    private InvcTaxDetailedSummaryItemDto gross;
    private InvcTaxDetailedSummaryItemDto tax;
    private InvcTaxDetailedSummaryItemDto vat;
    private InvcTaxDetailedSummaryItemDto net;
    private BigDecimal taxFreeAmount;
    private BigDecimal vatFreeAmount;
    private BigDecimal netAmount;

    /**
     * The clone step copies every field by reference; the BigDecimal amounts are immutable, so
     * sharing them needs no further work.
     */
    public InvcTaxDetailedSummaryDto copy(){
        InvcTaxDetailedSummaryDto c = null;
        try {
            c = (InvcTaxDetailedSummaryDto) clone();
        } catch (CloneNotSupportedException e) {
            // Cannot occur while the class implements Cloneable; wrapping it as unchecked lets
            // copy() declare no exception.
            throw new RuntimeException(e);
        }
        // Each non-null breakdown is replaced by its own copy, so changing the copy's per-tax
        // totals leaves this object's untouched; null stays null.
        c.base=c.base==null?null:c.base.copy();
        c.gross=c.gross==null?null:c.gross.copy();
        c.tax=c.tax==null?null:c.tax.copy();
        c.vat=c.vat==null?null:c.vat.copy();
        c.net=c.net==null?null:c.net.copy();
        return c;
    }
}
