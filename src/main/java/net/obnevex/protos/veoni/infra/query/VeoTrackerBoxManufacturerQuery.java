/*
 * Builds queries over tracker box manufacturers and adds no criteria beyond the inherited entity
 * ones. Both constructors give the base query the ref class, and the second also seeds it from
 * saved data.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxManufacturerRef;

public class VeoTrackerBoxManufacturerQuery extends AppEntityQuery<VeoTrackerBoxManufacturerQuery, VeoTrackerBoxManufacturerRef> {
    public VeoTrackerBoxManufacturerQuery() {
        super(VeoTrackerBoxManufacturerRef.class);
    }

    public VeoTrackerBoxManufacturerQuery(VeoTrackerBoxManufacturerQueryData data) {
        super(VeoTrackerBoxManufacturerRef.class, data);
    }
}
