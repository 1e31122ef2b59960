/*
 * Resolves exchange rates between currencies and converts amounts to and from a base currency
 * named in the module config. Every request first passes through
 * validateFncCurrencyExchangeRequest, which fills a missing currency side with the base currency
 * and a missing date with now. findExchangeRateByValueDate then picks the latest rate record dated
 * on or before that date, stored in either direction. findExchangeRateValue turns that record into
 * a rate for the requested direction. convertToBase and convertFromBase leave one side empty so it
 * defaults to the base currency, then multiply the amount by that rate.
 */
package net.obnevex.protos.currencies.service.impl.business;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.currencies.infra.entity.FncCurrency;
import net.obnevex.protos.currencies.infra.entity.FncCurrencyExchangeRate;
import net.obnevex.protos.currencies.infra.model.FncCurrenciesConfigModel;
import net.obnevex.protos.currencies.infra.model.FncCurrencyExchangeRequest;
import net.obnevex.protos.currencies.infra.query.FncCurrencyExchangeRateQuery;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyRef;
import net.obnevex.protos.currencies.service.impl.entity.FncCurrenciesConfigModuleService;
import net.obnevex.protos.currencies.service.impl.entity.FncCurrencyExchangeRateService;
import net.obnevex.protos.currencies.service.impl.entity.FncCurrencyService;

import org.springframework.beans.factory.annotation.Autowired;

@AppBusiness
@ForModule("Currencies")
public class FncCurrencyBusiness {
    @Autowired
    private FncCurrencyExchangeRateService er;

    @Autowired
    private FncCurrencyService curr;

    @Autowired
    private FncCurrenciesConfigModuleService conf;

    /**
     * Fills missing currencies with the base currency and a missing value date with now.
     */
    private FncCurrencyExchangeRequest validateFncCurrencyExchangeRequest(FncCurrencyExchangeRequest request) {
        // The base currency is looked up at most once and shared by both sides, so a request
        // missing both sides reads the config only once.
        FncCurrency baseCurrency=null;
        FncCurrencyRef from = request.getFrom();
        if (from == null) {
            if (baseCurrency == null) {
                baseCurrency = findBaseCurrency();
            }
            from = baseCurrency.toRef();
        }
        FncCurrencyRef to = request.getTo();
        if (to == null) {
            if (baseCurrency == null) {
                baseCurrency = findBaseCurrency();
            }
            to = baseCurrency.toRef();
        }
        Instant valueDate = request.getValueDate();
        if (valueDate == null) {
            valueDate =Instant.now();
        }
        // A new request is built instead of changing the caller's; once all three fields are set,
        // another pass returns the same values, so validating twice does not move the date.
        return new FncCurrencyExchangeRequest()
                .setFrom(from)
                .setTo(to)
                .setValueDate(valueDate);
    }

    public BigDecimal findExchangeRateValue(
            FncCurrencyExchangeRequest request
    ) {
        request=validateFncCurrencyExchangeRequest(request);
        FncCurrencyRef from = request.getFrom();
        FncCurrencyRef to = request.getTo();
        Instant valueDate = request.getValueDate();
        FncCurrencyExchangeRate r = findExchangeRateByValueDate(new FncCurrencyExchangeRequest()
                .setFrom(from)
                .setTo(to)
                .setValueDate(valueDate));
        // With no stored rate in either direction, one is returned, which leaves a converted
        // amount unchanged.
        if (r == null) {
            return BigDecimal.ONE;
        }
        // For a record stored in the requested direction, a positive rate is used as is, else the
        // inverse of a positive reverse rate, else one; zero or negative values count as missing.
        if (Objects.equals(r.getFromCurrency().getId(), from.getId())) {
            BigDecimal dr = r.getRate();
            if (dr.compareTo(BigDecimal.ZERO) > 0) {
                return dr;
            }
            BigDecimal rr = r.getReverseRate();
            if (rr.compareTo(BigDecimal.ZERO) > 0) {
                return BigDecimals.div(BigDecimal.ONE, rr);
            }
            return BigDecimal.ONE;
        } else if (Objects.equals(r.getToCurrency().getId(), from.getId())) {
            BigDecimal rr = r.getReverseRate();
            if (rr.compareTo(BigDecimal.ZERO) > 0) {
                return rr;
            }
            BigDecimal dr = r.getRate();
            if (dr.compareTo(BigDecimal.ZERO) > 0) {
                return BigDecimals.div(BigDecimal.ONE, dr);
            }
            return BigDecimal.ONE;
        } else {
            return BigDecimal.ONE;
        }
    }

    public FncCurrency findBaseCurrency() {
        FncCurrenciesConfigModel c = conf.findModuleConfig();
        if (c == null) {
            c = new FncCurrenciesConfigModel();
        }
        String cn = c.getMainCurrencyName();
        // When the config is absent and replaced by a default model, or its main currency name is
        // blank, get() is called on an empty optional named for the base currency instead of doing
        // a name lookup.
        if (NBlankable.isBlank(cn)) {
            return NOptional.<FncCurrency>ofNamedEmpty("base currency").get();
        }
        return curr.findCurrencyByName(cn).get();
    }

    public FncCurrencyExchangeRate findExchangeRateByValueDate(
            FncCurrencyExchangeRequest request
    ) {
        request=validateFncCurrencyExchangeRequest(request);
        List<FncCurrencyExchangeRate> all = new ArrayList<>();
        // Each query yields at most one record, the latest dated on or before the value date for
        // one direction; the second query swaps from and to.
        all.addAll(er
                .findCurrencyExchangeRatesByQuery(
                        new FncCurrencyExchangeRateQuery().limit(1)
                                .whereFromCurrency().is(request.getFrom())
                                .whereToCurrency().is(request.getTo())
                                .whereValueDate().lte(request.getValueDate()).end()
                                .sortWithDesc("valueDate")
                ));
        all.addAll(er
                .findCurrencyExchangeRatesByQuery(
                        new FncCurrencyExchangeRateQuery().limit(1)
                                .whereFromCurrency().is(request.getTo())
                                .whereToCurrency().is(request.getFrom())
                                .whereValueDate().lte(request.getValueDate()).end()
                                .sortWithDesc("valueDate")
                ));
        if (all.isEmpty()) {
            return null;
        }
        // the most recent rate of either direction wins
        all.sort(Comparator.comparing(FncCurrencyExchangeRate::getValueDate));
        // Sorting ascending and taking the last keeps the latest record; because the sort is
        // stable, when dates are equal the reverse-direction record, added second, wins.
        return all.get(all.size() - 1);
    }

    public BigDecimal convertToBase(
            BigDecimal value
            , FncCurrencyRef currency
            , Instant valueDate
    ) {
        // The empty to side becomes the base currency, e.g. 100 EUR with base USD and a stored EUR
        // to USD rate of 1.1 gives 110; a null currency makes both sides base.
        FncCurrencyExchangeRequest request = validateFncCurrencyExchangeRequest(new FncCurrencyExchangeRequest()
                .setFrom(currency)
                .setValueDate(valueDate));
        return findExchangeRateValue(request)
                .multiply(value);
    }

    public BigDecimal convertFromBase(
            BigDecimal value
            , FncCurrencyRef currency
            , Instant valueDate
    ) {
        // The from side defaults to the base currency, so with EUR to USD stored as rate 1.1 and
        // reverse rate 0, 110 USD is multiplied by 1/1.1, giving about 100 EUR.
        FncCurrencyExchangeRequest request = validateFncCurrencyExchangeRequest(new FncCurrencyExchangeRequest()
                .setTo(currency)
                .setValueDate(valueDate));
        return findExchangeRateValue(request)
                .multiply(value);
    }
}
