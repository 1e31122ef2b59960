/*
 * Filters furniture references by a name string and a price number. Each selector is created with
 * this query as its owner, and the where methods hand out those same instances, so criteria set
 * through them are held on this query.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.DoubleQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.veoni.infra.ref.VeoFurnitureRef;

public class VeoFurnitureQuery extends AppEntityQuery<VeoFurnitureQuery, VeoFurnitureRef> {

    private StringQuerySelector<VeoFurnitureQuery> name = new StringQuerySelector<>(this);
    private DoubleQuerySelector<VeoFurnitureQuery> price = new DoubleQuerySelector<>(this);

    public VeoFurnitureQuery() {
        super(VeoFurnitureRef.class);
    }

    public VeoFurnitureQuery(VeoFurnitureQueryData data) {
        super(VeoFurnitureRef.class, data);
        // Field initializers have already run once super returns, so both selectors exist before
        // the criteria from data are copied into them.
        name.copyFrom(data.getName());
        price.copyFrom(data.getPrice());
    }

    public StringQuerySelector<VeoFurnitureQuery> whereName() {
        return name;
    }

    public DoubleQuerySelector<VeoFurnitureQuery> wherePrice() {
        return price;
    }

}
