package net.obnevex.protos.currencies.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.currencies.infra.entity.FncCurrency;

@TypeScriptModel(value = "Currencies")
@Generated
public class FncCurrencyRef extends AppEntityRef {

    protected FncCurrencyRef() {
    }

    public FncCurrencyRef(String id) {
        this(id, null, null, null, null);
    }

    public FncCurrencyRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public FncCurrencyRef(
        String id, String name, String shortName, String longName, String photo
    ) {
        super(id, name, shortName, longName, photo, "FncCurrency");
    }

    public FncCurrencyRef(FncCurrency entity) {
        super(entity, "FncCurrency");
    }

    public static FncCurrencyRef of(String id) {
        return NBlankable.isBlank(id) ? null : new FncCurrencyRef(id);
    }

    public static FncCurrencyRef of(FncCurrency entity) {
        if (entity == null) {
            return null;
        }
        return new FncCurrencyRef(entity);
    }
}
