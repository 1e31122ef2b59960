package net.obnevex.protos.banks.infra.query;

import net.obnevex.protos.banks.infra.ref.FncBankAccountRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;

@TypeScriptModel("Banks")
@Generated
public class FncBankAccountQuery extends AppHomeEntityQuery<FncBankAccountQuery, FncBankAccountRef> {

    public FncBankAccountQuery() {
        super(FncBankAccountRef.class);
    }
}
