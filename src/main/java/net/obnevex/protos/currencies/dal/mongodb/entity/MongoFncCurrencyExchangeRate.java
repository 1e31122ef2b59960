/*
 * Stored form of a rate between two currencies on a value date, kept in the
 * FncCurrencyExchangeRate collection, with Lombok accessors and superclass-aware equality.
 */
package net.obnevex.protos.currencies.dal.mongodb.entity;

import java.math.BigDecimal;
import java.time.Instant;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyRef;

import org.springframework.data.mongodb.core.mapping.Document;

@lombok.Getter
@lombok.Setter
@lombok.ToString(callSuper = true)
@lombok.EqualsAndHashCode(callSuper = true)
@Document("FncCurrencyExchangeRate")
public class MongoFncCurrencyExchangeRate extends MongoAppEntity {

    /**
     * MongoFncCurrencyExchangeRateRepo filters on the names fromCurrency, toCurrency and
     * valueDate, so renaming these fields breaks those filters.
     */
    private FncCurrencyRef fromCurrency;
    private FncCurrencyRef toCurrency;
    private BigDecimal rate;
    private BigDecimal reverseRate;
    private Instant valueDate;
}
