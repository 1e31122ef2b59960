package net.obnevex.protos.currencies.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.currencies.infra.entity.FncCurrencyExchangeRate;

@TypeScriptModel(value = "Currencies")
@Generated
public class FncCurrencyExchangeRateRef extends AppEntityRef {

    protected FncCurrencyExchangeRateRef() {
    }

    public FncCurrencyExchangeRateRef(String id) {
        this(id, null, null, null, null);
    }

    public FncCurrencyExchangeRateRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public FncCurrencyExchangeRateRef(
        String id, String name, String shortName, String longName, String photo
    ) {
        super(id, name, shortName, longName, photo, "FncCurrencyExchangeRate");
    }

    public FncCurrencyExchangeRateRef(FncCurrencyExchangeRate entity) {
        super(entity, "FncCurrencyExchangeRate");
    }

    public static FncCurrencyExchangeRateRef of(String id) {
        return NBlankable.isBlank(id) ? null : new FncCurrencyExchangeRateRef(id);
    }

    public static FncCurrencyExchangeRateRef of(FncCurrencyExchangeRate entity) {
        if (entity == null) {
            return null;
        }
        return new FncCurrencyExchangeRateRef(entity);
    }
}
