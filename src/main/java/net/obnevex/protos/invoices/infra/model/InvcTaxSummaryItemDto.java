/*
 * Describes one tax line: its name, type and defined value, plus the base value it applies to.
 */
package net.obnevex.protos.invoices.infra.model;

import java.math.BigDecimal;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.taxes.infra.model.AccTaxType;

@ForModule("Invoices")
@TypeScriptModel
@Data
public class InvcTaxSummaryItemDto implements Cloneable {
    private String taxName;
    private BigDecimal taxDefValue;
    private BigDecimal baseValue;
    private AccTaxType taxType;

    public InvcTaxSummaryItemDto() {
    }

    /**
     * super.clone copies all four references; String and BigDecimal are immutable, while taxType
     * is shared with the original.
     */
    public InvcTaxSummaryItemDto copy(){
        try {
            return (InvcTaxSummaryItemDto) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
