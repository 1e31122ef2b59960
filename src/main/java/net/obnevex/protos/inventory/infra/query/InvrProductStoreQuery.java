package net.obnevex.protos.inventory.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.inventory.infra.ref.InvrProductStoreRef;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.stores.infra.ref.InvrStoreRef;

@AppJsonAware
@Generated
@TypeScriptModel("Inventory")
public class InvrProductStoreQuery
        extends AppEntityQuery<InvrProductStoreQuery, InvrProductStoreRef> {


    private AppRefQuerySelector<InvrProductRef, InvrProductStoreQuery> product = new AppRefQuerySelector<>(InvrProductRef.class, this);
    private AppRefQuerySelector<InvrStoreRef, InvrProductStoreQuery> store = new AppRefQuerySelector<>(InvrStoreRef.class, this);

    public InvrProductStoreQuery() {
        super(InvrProductStoreRef.class);
    }

    public InvrProductStoreQuery(InvrProductStoreQueryData data) {
        super(InvrProductStoreRef.class, data);
        this.product.copyFrom(data.getProduct());
        this.store.copyFrom(data.getStore());
    }

    public AppRefQuerySelector<InvrProductRef, InvrProductStoreQuery> whereProduct() {
        return product;
    }

    public AppRefQuerySelector<InvrStoreRef, InvrProductStoreQuery> whereStore() {
        return store;
    }
}
