/*
 * Holds the plain filter state of a currency query; the FncCurrencyQuery data constructor reads
 * both fields through the Lombok getters and copies them into its selectors.
 */
package net.obnevex.protos.currencies.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@TypeScriptModel("Currencies")
@Data
@EqualsAndHashCode(callSuper = true)
public class FncCurrencyQueryData extends AppEntityQueryData {
    private AppRefQuerySelectorData currencyType;
    private BooleanQuerySelectorData baseCurrency;

}
