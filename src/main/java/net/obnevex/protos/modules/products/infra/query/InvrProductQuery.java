package net.obnevex.protos.modules.products.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.modules.products.infra.ref.InvrProductTypeRef;

@AppJsonAware
@TypeScriptModel("Products")
@Generated
public class InvrProductQuery extends AppHomeEntityQuery<InvrProductQuery,InvrProductRef> {

    private BooleanQuerySelector<InvrProductQuery> serviceProduct=new BooleanQuerySelector<>(this);
    private BooleanQuerySelector<InvrProductQuery> sellSupported=new BooleanQuerySelector<>(this);
    private BooleanQuerySelector<InvrProductQuery> inventorySupported=new BooleanQuerySelector<>(this);
    private BooleanQuerySelector<InvrProductQuery> buySupported=new BooleanQuerySelector<>(this);
    private AppRefQuerySelector<AppEntityRef, InvrProductQuery> inventory = new AppRefQuerySelector<>(AppEntityRef.class, this);
    private BooleanQuerySelector<InvrProductQuery> metaProduct=new BooleanQuerySelector<>(this);
    private BooleanQuerySelector<InvrProductQuery> implProduct=new BooleanQuerySelector<>(this);
    private AppRefQuerySelector<InvrProductRef,InvrProductQuery> parentMetaProduct = new AppRefQuerySelector<>(InvrProductRef.class, this);
    private AppRefQuerySelector<InvrProductTypeRef,InvrProductQuery> productType = new AppRefQuerySelector<>(InvrProductTypeRef.class, this);

    public InvrProductQuery() {
        super(InvrProductRef.class);
    }

    public InvrProductQuery(InvrProductQueryData data) {
        super(InvrProductRef.class, data);
        this.serviceProduct.copyFrom(data.getServiceProduct());
        this.sellSupported.copyFrom(data.getSellSupported());
        this.buySupported.copyFrom(data.getBuySupported());
        this.inventorySupported.copyFrom(data.getInventorySupported());
        this.metaProduct.copyFrom(data.getMetaProduct());
        this.implProduct.copyFrom(data.getImplProduct());
        this.parentMetaProduct.copyFrom(data.getParentMetaProduct());
        this.inventory.copyFrom(data.getInventory());
        this.productType.copyFrom(data.getProductType());
    }

    public BooleanQuerySelector<InvrProductQuery> whereSellSupported() {
        return sellSupported;
    }

    public BooleanQuerySelector<InvrProductQuery> whereInventorySupported() {
        return inventorySupported;
    }

    public AppRefQuerySelector<AppEntityRef, InvrProductQuery> whereInventory() {
        return inventory;
    }

    public BooleanQuerySelector<InvrProductQuery> whereBuySupported() {
        return buySupported;
    }

    public BooleanQuerySelector<InvrProductQuery> whereServiceProduct() {
        return serviceProduct;
    }

    public BooleanQuerySelector<InvrProductQuery> whereMetaProduct() {
        return metaProduct;
    }

    public BooleanQuerySelector<InvrProductQuery> whereImplProduct() {
        return implProduct;
    }

    public AppRefQuerySelector<InvrProductRef, InvrProductQuery> whereParentMetaProduct() {
        return parentMetaProduct;
    }

    public AppRefQuerySelector<InvrProductTypeRef, InvrProductQuery> whereProductType() {
        return productType;
    }
}
