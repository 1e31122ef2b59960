/*
 * Buy-side settings of a product: the inherited option fields plus a tax-free default unit price,
 * its taxes, currency and unit, each held as a reference.
 */
package net.obnevex.protos.modules.products.infra.model;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.RequiredTypeName;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyRef;
import net.obnevex.protos.modules.products.infra.ref.InvrProductUnitRef;
import net.obnevex.protos.taxes.infra.ref.AccTaxRef;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Products")
public class InvrProductBuyOption extends InvrProductOption {
    private BigDecimal defaultUnitPriceTaxFree;
    @RequiredTypeName("AccTax")
    private List<AccTaxRef> taxes;
    private FncCurrencyRef currency;
    private InvrProductUnitRef unit;
}
