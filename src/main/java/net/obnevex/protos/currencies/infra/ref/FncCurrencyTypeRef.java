package net.obnevex.protos.currencies.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.currencies.infra.entity.FncCurrencyType;

@TypeScriptModel(value = "Currencies")
@Generated
public class FncCurrencyTypeRef extends AppEntityRef {

    protected FncCurrencyTypeRef() {
    }

    public FncCurrencyTypeRef(String id) {
        this(id, null, null, null, null);
    }

    public FncCurrencyTypeRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public FncCurrencyTypeRef(
        String id, String name, String shortName, String longName, String photo
    ) {
        super(id, name, shortName, longName, photo, "FncCurrencyType");
    }

    public FncCurrencyTypeRef(FncCurrencyType entity) {
        super(entity, "FncCurrencyType");
    }

    public static FncCurrencyTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new FncCurrencyTypeRef(id);
    }

    public static FncCurrencyTypeRef of(FncCurrencyType entity) {
        if (entity == null) {
            return null;
        }
        return new FncCurrencyTypeRef(entity);
    }
}
