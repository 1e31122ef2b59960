/*
 * Queries supplier price settings by supplier, by product and by a numeric price. Each selector is
 * created bound to this query, so its condition methods return the query for chaining. The data
 * constructor lets the base query apply the inherited criteria, then copies the saved product and
 * supplier criteria into their selectors.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.DoubleQuerySelector;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;
import net.obnevex.protos.veoni.infra.ref.VeoSupplierPriceSettingRef;

public class VeoSupplierPriceSettingQuery extends AppEntityQuery<VeoSupplierPriceSettingQuery, VeoSupplierPriceSettingRef> {

    /**
     * The ref classes are passed alongside this so each selector knows which entity type its
     * references point to.
     */
    private AppRefQuerySelector<InvcSupplierRef, VeoSupplierPriceSettingQuery> supplier = new AppRefQuerySelector<>(InvcSupplierRef.class, this);
    private AppRefQuerySelector<InvrProductRef, VeoSupplierPriceSettingQuery> product = new AppRefQuerySelector<>(InvrProductRef.class, this);
    /**
     * The price selector needs no class argument because it compares numbers rather than
     * references.
     */
    private DoubleQuerySelector<VeoSupplierPriceSettingQuery> price = new DoubleQuerySelector<>(this);

    public VeoSupplierPriceSettingQuery() {
        super(VeoSupplierPriceSettingRef.class);
    }

    /**
     * The selectors are initialized before this body runs, which is what makes the copyFrom calls
     * below possible.
     */
    public VeoSupplierPriceSettingQuery(VeoSupplierPriceSettingQueryData data) {
        super(VeoSupplierPriceSettingRef.class, data);
        product.copyFrom(data.getProduct());
        supplier.copyFrom(data.getSupplier());
    }

    public AppRefQuerySelector<InvcSupplierRef, VeoSupplierPriceSettingQuery> whereSupplier() {
        return supplier;
    }

    public AppRefQuerySelector<InvrProductRef, VeoSupplierPriceSettingQuery> whereProduct() {
        return product;
    }

    /**
     * Returns the query's own price selector, so any range or equality set on it applies to this
     * query.
     */
    public DoubleQuerySelector<VeoSupplierPriceSettingQuery> wherePrice() {
        return price;
    }
}
