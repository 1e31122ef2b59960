/*
 * Queries VeoVehicleCo2ResultRef entities with one string selector on vehicleId, set through
 * whereVehicleId or copied from VeoVehicleCo2ResultQueryData at construction.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.veoni.infra.ref.VeoVehicleCo2ResultRef;

public class VeoVehicleCo2ResultQuery extends AppEntityQuery<VeoVehicleCo2ResultQuery, VeoVehicleCo2ResultRef> {
    private StringQuerySelector<VeoVehicleCo2ResultQuery> vehicleId = new StringQuerySelector<>(this);

    public VeoVehicleCo2ResultQuery() {
        super(VeoVehicleCo2ResultRef.class);
    }

    public VeoVehicleCo2ResultQuery(VeoVehicleCo2ResultQueryData data) {
        super(VeoVehicleCo2ResultRef.class, data);
        // The base constructor takes the data first, then the vehicle selector copies its
        // condition; this line dereferences data, so it must not be null.
        vehicleId.copyFrom(data.getVehicleId());
    }

    public StringQuerySelector<VeoVehicleCo2ResultQuery> whereVehicleId() {
        return vehicleId;
    }
}
