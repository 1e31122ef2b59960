package net.obnevex.protos.currencies.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyTypeRef;

@AppJsonAware
@TypeScriptModel("Currencies")
@Generated
@GeneratorKeep
public class FncCurrencyTypeQuery extends AppEntityQuery<FncCurrencyTypeQuery, FncCurrencyTypeRef> {

    public FncCurrencyTypeQuery() {
        super(FncCurrencyTypeRef.class);
    }

    public FncCurrencyTypeQuery(FncCurrencyTypeQueryData data) {
        super(FncCurrencyTypeRef.class, data);
    }
}
