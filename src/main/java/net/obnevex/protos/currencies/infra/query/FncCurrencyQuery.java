package net.obnevex.protos.currencies.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyRef;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyTypeRef;

@AppJsonAware
@TypeScriptModel("Currencies")
@Generated
@GeneratorKeep
public class FncCurrencyQuery extends AppEntityQuery<FncCurrencyQuery, FncCurrencyRef> {
    private BooleanQuerySelector<FncCurrencyQuery> baseCurrency;
    private AppRefQuerySelector<FncCurrencyTypeRef, FncCurrencyQuery> currencyType;


    public FncCurrencyQuery() {
        super(FncCurrencyRef.class);
        this.baseCurrency = new BooleanQuerySelector<>(this);
        this.currencyType = new AppRefQuerySelector<>(FncCurrencyTypeRef.class, this);
    }

    public FncCurrencyQuery(FncCurrencyQueryData data) {
        super(FncCurrencyRef.class, data);
        this.baseCurrency = new BooleanQuerySelector<>(this);
        this.baseCurrency.copyFrom(data.getBaseCurrency());
        this.currencyType = new AppRefQuerySelector<>(FncCurrencyTypeRef.class, this);
        this.currencyType.copyFrom(data.getCurrencyType());
    }

    public BooleanQuerySelector<FncCurrencyQuery> whereBaseCurrency() {
        return baseCurrency;
    }

    public AppRefQuerySelector<FncCurrencyTypeRef, FncCurrencyQuery> whereCurrencyType() {
        return currencyType;
    }
}
