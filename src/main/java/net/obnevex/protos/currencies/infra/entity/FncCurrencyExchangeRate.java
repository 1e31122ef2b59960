/*
 * Persistent exchange rate between two currencies, linked by reference, storing the rate in each
 * direction together with its value date and convertible into its own reference type.
 */
package net.obnevex.protos.currencies.infra.entity;

import java.math.BigDecimal;
import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyExchangeRateRef;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyRef;

@UIPath("/Repository/General")
@AppPersistentEntity(module = "Currencies")
@TypeScriptModel("Currencies")
@Data
@EqualsAndHashCode(callSuper = true)
public class FncCurrencyExchangeRate extends AppEntity {
    private FncCurrencyRef fromCurrency;
    private FncCurrencyRef toCurrency;
    /**
     * BigDecimal keeps the rate exact; nothing here derives reverseRate from rate, so each value
     * is set on its own.
     */
    private BigDecimal rate;
    private BigDecimal reverseRate;
    /**
     * As an Instant, this is a point on the UTC timeline rather than a calendar date.
     */
    private Instant valueDate;

    @Override
    public FncCurrencyExchangeRateRef toRef() {
        return FncCurrencyExchangeRateRef.of(this);
    }
}
