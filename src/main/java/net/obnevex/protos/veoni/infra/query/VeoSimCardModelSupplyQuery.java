/*
 * Builds a fluent query over SIM card model supply records, filtering by model reference, supplier
 * reference and price. Each selector is created with a reference to this query and is returned as
 * is by its where method, so conditions set on it apply to this query. The data constructor lets
 * the base class take the shared fields first, then copies each selector's settings from the data
 * object.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardModelRef;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardModelSupplyRef;

public class VeoSimCardModelSupplyQuery extends AppEntityQuery<VeoSimCardModelSupplyQuery, VeoSimCardModelSupplyRef> {
    private AppRefQuerySelector<VeoSimCardModelRef, VeoSimCardModelSupplyQuery> model = new AppRefQuerySelector<>(VeoSimCardModelRef.class, this);
    private AppRefQuerySelector<InvcSupplierRef, VeoSimCardModelSupplyQuery> supplier = new AppRefQuerySelector<>(InvcSupplierRef.class, this);
    /**
     * Price is matched through a string selector, not a numeric one.
     */
    private StringQuerySelector<VeoSimCardModelSupplyQuery> price = new StringQuerySelector<>(this);

    public VeoSimCardModelSupplyQuery() {
        super(VeoSimCardModelSupplyRef.class);
    }

    /**
     * The data argument must not be null, since its getters are called directly after the super
     * call.
     */
    public VeoSimCardModelSupplyQuery(VeoSimCardModelSupplyQueryData data) {
        super(VeoSimCardModelSupplyRef.class, data);
        model.copyFrom(data.getModel());
        supplier.copyFrom(data.getSupplier());
        price.copyFrom(data.getPrice());
    }

    public AppRefQuerySelector<VeoSimCardModelRef, VeoSimCardModelSupplyQuery> whereModel() {
        return model;
    }

    public AppRefQuerySelector<InvcSupplierRef, VeoSimCardModelSupplyQuery> whereSupplier() {
        return supplier;
    }

    public StringQuerySelector<VeoSimCardModelSupplyQuery> wherePrice() {
        return price;
    }

}
