/*
 * Query over AutoistControl references that adds a model-number string selector to the tree-entity
 * query base, and can start empty or be rebuilt from a query data object.
 */
package net.obnevex.protos.autoist.infra.query;

import net.obnevex.protos.autoist.infra.ref.AutoistControlRef;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;

public class AutoistControlQuery extends AppTreeEntityQuery<AutoistControlQuery, AutoistControlRef> {
    private StringQuerySelector<AutoistControlQuery> modelNumber = new StringQuerySelector<>(this);

    public AutoistControlQuery() {
        super(AutoistControlRef.class);
    }

    public AutoistControlQuery(AutoistControlQueryData data) {
        super(AutoistControlRef.class,data);
        // The super call receives the data for inherited criteria, and this line copies the only
        // criterion this subclass adds.
        this.modelNumber.copyFrom(data.getModelNumber());
    }

    /**
     * Returns the field itself, not a copy.
     */
    public StringQuerySelector<AutoistControlQuery> whereModelNumber() {
        return modelNumber;
    }
}
