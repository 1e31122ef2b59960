/*
 * Builds a query over tracker box model supply records that can filter by model, supplier and
 * price. Each criterion lives in a selector created with this query as its owner, and the where
 * methods hand those selectors out. The data-based constructor seeds the selectors from a plain
 * data object.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxModelRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxModelSupplyRef;

public class VeoTrackerBoxModelSupplyQuery extends AppEntityQuery<VeoTrackerBoxModelSupplyQuery,VeoTrackerBoxModelSupplyRef> {

    /**
     * Field initializers run after the super constructor returns and before each constructor body,
     * so these selectors already exist when the data constructor copies into them.
     */
    private AppRefQuerySelector<VeoTrackerBoxModelRef, VeoTrackerBoxModelSupplyQuery> model = new AppRefQuerySelector<>(VeoTrackerBoxModelRef.class, this);
    private AppRefQuerySelector<InvcSupplierRef, VeoTrackerBoxModelSupplyQuery> supplier = new AppRefQuerySelector<>(InvcSupplierRef.class, this);
    /**
     * Price is matched through a string selector, so its criteria are given as text rather than as
     * numbers.
     */
    private StringQuerySelector<VeoTrackerBoxModelSupplyQuery> price = new StringQuerySelector<>(this);

    public VeoTrackerBoxModelSupplyQuery() {
        super(VeoTrackerBoxModelSupplyRef.class);
    }

    public VeoTrackerBoxModelSupplyQuery(VeoTrackerBoxModelSupplyQueryData data) {
        super(VeoTrackerBoxModelSupplyRef.class, data);
        model.copyFrom(data.getModel());
        supplier.copyFrom(data.getSupplier());
        price.copyFrom(data.getPrice());
    }

    public AppRefQuerySelector<VeoTrackerBoxModelRef, VeoTrackerBoxModelSupplyQuery> whereModel() {
        return model;
    }

    public AppRefQuerySelector<InvcSupplierRef, VeoTrackerBoxModelSupplyQuery> whereSupplier() {
        return supplier;
    }

    public StringQuerySelector<VeoTrackerBoxModelSupplyQuery> wherePrice() {
        return price;
    }

}
