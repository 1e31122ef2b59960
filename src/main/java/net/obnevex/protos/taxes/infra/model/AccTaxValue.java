/*
 * Pairs a tax with a total amount. The hand-written setters return this, so calls chain, for
 * example AccTaxValue.byName("VAT").setTotal(x). byName wraps a tax that holds only its name.
 */
package net.obnevex.protos.taxes.infra.model;

import java.math.BigDecimal;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.taxes.infra.AccTaxesModuleId;
import net.obnevex.protos.taxes.infra.entity.AccTax;

@Data
@TypeScriptModel(AccTaxesModuleId.NAME)
public class AccTaxValue {

    private AccTax tax;
    private BigDecimal total;

    public static AccTaxValue byName(String name) {
        AccTaxValue a = new AccTaxValue();
        a.setTax(AccTax.byName(name));
        return a;
    }

    public AccTax getTax() {
        return tax;
    }

    /**
     * Written by hand so that it returns this for chaining. Lombok's Data does not generate a
     * setter when a method with the same name already exists.
     */
    public AccTaxValue setTax(AccTax tax) {
        this.tax = tax;
        return this;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public AccTaxValue setTotal(BigDecimal total) {
        this.total = total;
        return this;
    }
}
