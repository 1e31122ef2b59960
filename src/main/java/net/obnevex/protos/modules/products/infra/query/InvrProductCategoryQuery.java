package net.obnevex.protos.modules.products.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.modules.products.infra.ref.InvrProductCategoryRef;

@AppJsonAware
@TypeScriptModel("Products")
@Generated
public class InvrProductCategoryQuery extends AppTreeEntityQuery<InvrProductCategoryQuery,InvrProductCategoryRef> {
    public InvrProductCategoryQuery() {
        super(InvrProductCategoryRef.class);
    }

    public InvrProductCategoryQuery(InvrProductCategoryQueryData data) {
        super(InvrProductCategoryRef.class,data);
    }
}
