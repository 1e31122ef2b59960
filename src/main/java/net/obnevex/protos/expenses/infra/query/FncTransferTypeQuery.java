package net.obnevex.protos.expenses.infra.query;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.expenses.infra.ref.FncTransferTypeRef;

@AppJsonAware
@ForModule("Expenses")
@TypeScriptModel
@Generated
public class FncTransferTypeQuery extends AppTreeEntityQuery<FncTransferTypeQuery, FncTransferTypeRef> {
    public FncTransferTypeQuery() {
        super(FncTransferTypeRef.class);
    }

    public FncTransferTypeQuery(FncTransferTypeQueryData data) {
        super(FncTransferTypeRef.class, data);
    }

}
