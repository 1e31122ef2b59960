/*
 * Queries entities addressed by VeoVehicleCo2SummaryRef and adds no filters beyond those
 * AppEntityQuery already offers.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.veoni.infra.ref.VeoVehicleCo2SummaryRef;

public class VeoVehicleCo2SummaryQuery extends AppEntityQuery<VeoVehicleCo2SummaryQuery, VeoVehicleCo2SummaryRef> {
    public VeoVehicleCo2SummaryQuery() {
        super(VeoVehicleCo2SummaryRef.class);
    }

    /**
     * Rebuilds a query from its data form, which only the base class reads because this query
     * declares no selectors.
     */
    public VeoVehicleCo2SummaryQuery(VeoVehicleCo2SummaryQueryData data) {
        super(VeoVehicleCo2SummaryRef.class, data);
    }
}
