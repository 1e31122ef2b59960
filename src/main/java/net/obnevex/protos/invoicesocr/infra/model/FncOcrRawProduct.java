/*
 * Holds one OCR product line as text and turns it into an FncOcrProduct entity, copying the text
 * fields as they are and parsing the numeric ones with number().
 */
package net.obnevex.protos.invoicesocr.infra.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.invoicesocr.infra.entity.FncOcrProduct;

/**
 * A product line as the OCR engine read it: every value is the text found on the invoice.
 */
@TypeScriptModel("InvoicesOcr")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class FncOcrRawProduct {
    private String ref;
    private String productName;
    private String quantity;
    private String unit;
    private String unitPrice;
    private String discount;
    private String priceTaxFree;
    private String taxPercent;

    /**
     * The product with its numbers parsed; a blank value stays null.
     */
    public FncOcrProduct mapToOcrProduct() {
        FncOcrProduct p = new FncOcrProduct();
        p.setRef(ref);
        p.setName(productName);
        p.setQuantity(number(quantity));
        p.setUnit(unit);
        p.setUnitPrice(number(unitPrice));
        p.setDiscount(number(discount));
        p.setPriceTaxFree(number(priceTaxFree));
        p.setTaxPercent(number(taxPercent));
        return p;
    }

    /**
     * Keeps only digits, commas, dots and minus signs, then treats whichever separator comes last
     * as the decimal point.
     */
    public static Double number(String s) {
        if (NBlankable.isBlank(s)) {
            return null;
        }
        String t = s.replaceAll("[^0-9,.\\-]", "");
        // Example: "1.234,56 €" filters to "1.234,56", where the comma is last, so the dots are
        // dropped and the result is 1234.56; "1,234.56" loses its commas instead; with no
        // separator both indexes are -1 and the else branch changes nothing.
        if (t.lastIndexOf(',') > t.lastIndexOf('.')) {
            t = t.replace(".", "").replace(',', '.');
        } else {
            t = t.replace(",", "");
        }
        // Text that has no digit, separator or minus sign, such as "n/a", filters to nothing, and
        // Double.parseDouble then throws NumberFormatException.
        return Double.parseDouble(t);
    }
}
