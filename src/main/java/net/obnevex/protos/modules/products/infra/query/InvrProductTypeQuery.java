package net.obnevex.protos.modules.products.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.modules.products.infra.ref.InvrProductTypeRef;

@AppJsonAware
@TypeScriptModel("Products")
@Generated
public class InvrProductTypeQuery extends AppEntityQuery<InvrProductTypeQuery,InvrProductTypeRef> {
    public InvrProductTypeQuery() {
        super(InvrProductTypeRef.class);
    }

    public InvrProductTypeQuery(InvrProductTypeQueryData data) {
        super(InvrProductTypeRef.class,data);
    }
}
