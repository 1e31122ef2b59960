package net.obnevex.protos.currencies.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyExchangeRateRef;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyRef;

@AppJsonAware
@TypeScriptModel("Currencies")
@Generated
@GeneratorKeep
public class FncCurrencyExchangeRateQuery
  extends AppEntityQuery<FncCurrencyExchangeRateQuery, FncCurrencyExchangeRateRef> {
    private AppRefQuerySelector<FncCurrencyRef, FncCurrencyExchangeRateQuery> fromCurrency;
    private AppRefQuerySelector<FncCurrencyRef, FncCurrencyExchangeRateQuery> toCurrency;
    private InstantQuerySelector<FncCurrencyExchangeRateQuery> valueDate;


    public FncCurrencyExchangeRateQuery() {
        super(FncCurrencyExchangeRateRef.class);
        this.fromCurrency = new AppRefQuerySelector<>(FncCurrencyRef.class, this);
        this.toCurrency = new AppRefQuerySelector<>(FncCurrencyRef.class, this);
        this.valueDate = new InstantQuerySelector<>(this);
    }

    public FncCurrencyExchangeRateQuery(FncCurrencyExchangeRateQueryData data) {
        super(FncCurrencyExchangeRateRef.class, data);
        this.fromCurrency = new AppRefQuerySelector<>(FncCurrencyRef.class, this);
        this.fromCurrency.copyFrom(data.getFromCurrency());
        this.toCurrency = new AppRefQuerySelector<>(FncCurrencyRef.class, this);
        this.toCurrency.copyFrom(data.getToCurrency());
        this.valueDate = new InstantQuerySelector<>(this);
        this.valueDate.copyFrom(data.getValueDate());
    }

    public AppRefQuerySelector<FncCurrencyRef, FncCurrencyExchangeRateQuery> whereFromCurrency() {
        return fromCurrency;
    }

    public AppRefQuerySelector<FncCurrencyRef, FncCurrencyExchangeRateQuery> whereToCurrency() {
        return toCurrency;
    }

    public InstantQuerySelector<FncCurrencyExchangeRateQuery> whereValueDate() {
        return valueDate;
    }
}
