/*
 * Accumulates per-tax totals in a map keyed by tax name, kept in first-inserted order, beside a
 * total field that only callers set. Both inc overloads go through findOrCreate to get or create
 * the entry, then add the amount to it. copy() gives a copy with its own entries.
 */
package net.obnevex.protos.invoices.infra.model;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.taxes.infra.entity.AccTax;
import net.obnevex.protos.taxes.infra.model.AccTaxValue;

@ForModule("Invoices")
@TypeScriptModel
@Data
public class InvcTaxDetailedSummaryItemDto implements Cloneable{
    private Map<String,AccTaxValue> byTax=new LinkedHashMap<>();
    private BigDecimal total;

    /**
     * Both the entry's current total and v pass through BigDecimals.of before the add; the updated
     * entry is returned so the caller can keep using it.
     */
    public AccTaxValue inc(String name,BigDecimal v){
        AccTaxValue u = findOrCreate(name);
        u.setTotal(BigDecimals.of(u.getTotal()).add(BigDecimals.of(v)));
        return u;
    }

    /**
     * Keyed by t.getName(), so inc(t, v) and inc("VAT", v) for a tax named "VAT" add into the same
     * entry.
     */
    public AccTaxValue inc(AccTax t,BigDecimal v){
        AccTaxValue u = findOrCreate(t);
        u.setTotal(BigDecimals.of(u.getTotal()).add(BigDecimals.of(v)));
        return u;
    }

    /**
     * Two AccTax objects with the same name share one entry; only the first tax attached is kept,
     * and later ones never replace it. A null t throws NullPointerException at getName().
     */
    public AccTaxValue findOrCreate(AccTax t){
        AccTaxValue u = findOrCreate(t.getName());
        if(u.getTax()==null){
            u.setTax(t);
        }
        return u;
    }

    /**
     * computeIfAbsent adds an empty AccTaxValue only when the name is missing, so repeated calls
     * return the same mutable object.
     */
    public AccTaxValue findOrCreate(String n){
        return byTax.computeIfAbsent(n, x -> new AccTaxValue());
    }

    public InvcTaxDetailedSummaryItemDto copy(){
        InvcTaxDetailedSummaryItemDto c = null;
        try {
            c = (InvcTaxDetailedSummaryItemDto) clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
        // New map of new AccTaxValue objects (the AccTax is shared), so inc on the copy leaves the
        // original's totals unchanged.
        c.byTax=c.byTax==null?null: new LinkedHashMap<>(c.byTax);
        // replaceAll keeps every key and its order; null values stay null.
        if(c.byTax!=null){
            c.byTax.replaceAll((k,v)->v==null?null:new AccTaxValue().setTax(v.getTax()).setTotal(v.getTotal()));
        }
        return c;
    }
}
