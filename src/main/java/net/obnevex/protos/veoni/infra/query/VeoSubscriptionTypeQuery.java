/*
 * Builds queries over subscription types as tree entities and adds no selectors of its own. Both
 * constructors pass the ref class so the base query knows its target type, and the second also
 * seeds the base query from saved data.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionTypeRef;

public class VeoSubscriptionTypeQuery extends AppTreeEntityQuery<VeoSubscriptionTypeQuery, VeoSubscriptionTypeRef> {
    public VeoSubscriptionTypeQuery() {
        super(VeoSubscriptionTypeRef.class);
    }

    public VeoSubscriptionTypeQuery(VeoSubscriptionTypeQueryData data) {
        super(VeoSubscriptionTypeRef.class, data);
    }
}
