/*
 * Plain data holder pairing a base currency reference with an exchange rate and its value date,
 * with Lombok-generated accessors, equality and toString.
 */
package net.obnevex.protos.currencies.infra.model;

import java.math.BigDecimal;
import java.time.Instant;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.currencies.infra.FncCurrenciesModuleId;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyRef;

@Data
@TypeScriptModel(FncCurrenciesModuleId.NAME)
public class FncCurrencyExchangeInfo {
    private FncCurrencyRef baseCurrency;
    private BigDecimal exchangeRate;
    private Instant valueDate;
}
