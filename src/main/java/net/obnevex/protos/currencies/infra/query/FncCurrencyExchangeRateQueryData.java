/*
 * Holds the plain filter state of an exchange-rate query; the FncCurrencyExchangeRateQuery data
 * constructor copies each field into its matching live selector.
 */
package net.obnevex.protos.currencies.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

/**
 * Lombok equality also compares the inherited query fields.
 */
@TypeScriptModel("Currencies")
@Data
@EqualsAndHashCode(callSuper = true)
public class FncCurrencyExchangeRateQueryData extends AppEntityQueryData {
    private AppRefQuerySelectorData fromCurrency;
    private AppRefQuerySelectorData toCurrency;
    private InstantQuerySelectorData valueDate;


}
