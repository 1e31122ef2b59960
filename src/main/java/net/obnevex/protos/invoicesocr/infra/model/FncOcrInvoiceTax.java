/*
 * A tax name with its value already parsed as a Double, unlike the text totals of
 * FncOcrRawInvoice, whose taxesList holds these.
 */
package net.obnevex.protos.invoicesocr.infra.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("InvoicesOcr")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class FncOcrInvoiceTax {
    private String taxName;
    private Double value;
}
