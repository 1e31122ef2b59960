/*
 * Queries VeoDriverCo2SummaryRef entities with no filters of its own; conditions come only from
 * the base query, either empty or built from the given AppEntityQueryData.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;
import net.obnevex.protos.veoni.infra.ref.VeoDriverCo2SummaryRef;

public class VeoDriverCo2SummaryQuery extends AppEntityQuery<VeoDriverCo2SummaryQuery, VeoDriverCo2SummaryRef> {
    public VeoDriverCo2SummaryQuery() {
        super(VeoDriverCo2SummaryRef.class);
    }

    public VeoDriverCo2SummaryQuery(AppEntityQueryData data) {
        super(VeoDriverCo2SummaryRef.class, data);
    }
}
