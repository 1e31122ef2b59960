/*
 * Queries VeoPositionRef entities with one string selector on vehicleId, filled from
 * VeoPositionQueryData at construction or set later through whereVehicleId.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.veoni.infra.ref.VeoPositionRef;

public class VeoPositionQuery extends AppEntityQuery<VeoPositionQuery, VeoPositionRef> {
    private StringQuerySelector<VeoPositionQuery> vehicleId =  new StringQuerySelector<>(this);

    public VeoPositionQuery() {
        super(VeoPositionRef.class);
    }

    public VeoPositionQuery(VeoPositionQueryData data) {
        super(VeoPositionRef.class, data);
        // The data argument must not be null here, since getVehicleId is called on it.
        vehicleId.copyFrom(data.getVehicleId());
    }

    public StringQuerySelector<VeoPositionQuery> whereVehicleId() {
        return vehicleId;
    }
}
