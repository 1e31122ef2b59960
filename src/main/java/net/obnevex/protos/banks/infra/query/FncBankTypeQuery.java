package net.obnevex.protos.banks.infra.query;

import net.obnevex.protos.banks.infra.ref.FncBankTypeRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;

@TypeScriptModel("Banks")
@Generated
public class FncBankTypeQuery extends AppEntityQuery<FncBankTypeQuery, FncBankTypeRef> {

    public FncBankTypeQuery() {
        super(FncBankTypeRef.class);
    }
}
