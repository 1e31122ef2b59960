package net.obnevex.protos.banks.infra.query;

import net.obnevex.protos.banks.infra.ref.FncBankRef;
import net.obnevex.protos.banks.infra.ref.FncBankTypeRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;

@TypeScriptModel("Banks")
@Generated
public class FncBankQuery extends AppTreeEntityQuery<FncBankQuery, FncBankRef> {
    private AppRefQuerySelector<FncBankTypeRef, FncBankQuery> type = new AppRefQuerySelector<>(FncBankTypeRef.class, this);

    public FncBankQuery() {
        super(FncBankRef.class);
    }

    public AppRefQuerySelector<FncBankTypeRef, FncBankQuery> whereType() {
        return type;
    }
}
