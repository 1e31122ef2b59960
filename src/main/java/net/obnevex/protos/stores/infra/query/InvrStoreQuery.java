package net.obnevex.protos.stores.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppTreeHomeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.stores.infra.InvrStoresModuleId;
import net.obnevex.protos.stores.infra.ref.InvrStoreRef;

@TypeScriptModel(InvrStoresModuleId.NAME)
@AppJsonAware
@Generated
public class InvrStoreQuery extends AppTreeHomeEntityQuery<InvrStoreQuery, InvrStoreRef> {

    public InvrStoreQuery() {
        super(InvrStoreRef.class);
    }

    public InvrStoreQuery(InvrStoreQueryData data) {
        super(InvrStoreRef.class, data);
    }

}
