/*
 * Holds an invoice tax summary: a list of summary rows plus aggregate base, free, part and stamp
 * amounts. copy() builds a new list of copied rows, so changes to the copy's list or rows leave
 * the original alone.
 */
package net.obnevex.protos.invoices.infra.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@ForModule("Invoices")
@TypeScriptModel
@Data
public class InvcTaxSummaryDto implements Cloneable{
    private List<InvcTaxSummaryDto2SummaryItem> items=new ArrayList<>();
    private BigDecimal baseAmount;
    private BigDecimal taxFreeAmount;
    private BigDecimal vatFreeAmount;
    private BigDecimal netAmount;
    private BigDecimal grossPart;
    private BigDecimal taxPart;
    private BigDecimal vatPart;
    private BigDecimal netPart;
    /**
     * Only stamp has a default, zero; every other amount starts null until set.
     */
    private BigDecimal stamp=BigDecimal.ZERO;

    public InvcTaxSummaryDto copy(){
        InvcTaxSummaryDto c = null;
        try {
            c = (InvcTaxSummaryDto) clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
        // A null items list stays null; a null element in the list would throw
        // NullPointerException from the method reference.
        c.items=c.items==null?null:c.items.stream().map(InvcTaxSummaryDto2SummaryItem::copy).collect(Collectors.toList());
        return c;
    }
}
