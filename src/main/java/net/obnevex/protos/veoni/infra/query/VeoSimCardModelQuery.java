/*
 * Queries sim card model records with the selectors inherited from AppTreeEntityQuery plus one
 * string selector on the model number. The data constructor restores the superclass state first
 * and then copies the model-number selector state from the data. whereModelNumber returns that
 * stored selector, so conditions set on it belong to this query.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardModelRef;

public class VeoSimCardModelQuery extends AppTreeEntityQuery<VeoSimCardModelQuery, VeoSimCardModelRef> {

    private StringQuerySelector<VeoSimCardModelQuery> modelNumber = new StringQuerySelector(this);

    public VeoSimCardModelQuery() {
        super(VeoSimCardModelRef.class);
    }

    public VeoSimCardModelQuery(VeoSimCardModelQueryData data) {
        super(VeoSimCardModelRef.class, data);
        modelNumber.copyFrom(data.getModelNumber());
    }

    public StringQuerySelector<VeoSimCardModelQuery> whereModelNumber() {
        return modelNumber;
    }
}
