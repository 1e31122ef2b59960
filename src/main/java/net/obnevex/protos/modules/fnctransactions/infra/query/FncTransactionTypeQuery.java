package net.obnevex.protos.modules.fnctransactions.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.modules.fnctransactions.infra.ref.FncTransactionTypeRef;

@TypeScriptModel("FncTransactions")
@Generated
public class FncTransactionTypeQuery extends AppTreeEntityQuery<FncTransactionTypeQuery, FncTransactionTypeRef> {

    public FncTransactionTypeQuery() {
        super(FncTransactionTypeRef.class);
    }
}
