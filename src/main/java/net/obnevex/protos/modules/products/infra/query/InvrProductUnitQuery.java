package net.obnevex.protos.modules.products.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.modules.products.infra.ref.InvrProductUnitRef;

@AppJsonAware
@TypeScriptModel("Products")
@Generated
public class InvrProductUnitQuery extends AppEntityQuery<InvrProductUnitQuery,InvrProductUnitRef> {
    public InvrProductUnitQuery() {
        super(InvrProductUnitRef.class);
    }

    public InvrProductUnitQuery(InvrProductUnitQueryData data) {
        super(InvrProductUnitRef.class,data);
    }
}
