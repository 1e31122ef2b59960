/*
 * Builds queries over vehicle usage profiles and adds one string selector on the vehicle id.
 * whereVehicleId hands out that selector. Setting a condition returns the owning query, as the
 * static factory's chained call shows, so filters can be chained fluently.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.veoni.infra.ref.VeoVehicleUsageProfileRef;

public class VeoVehicleUsageProfileQuery extends AppEntityQuery<VeoVehicleUsageProfileQuery, VeoVehicleUsageProfileRef> {

    /**
     * Built with this so that its condition methods can return the owning query.
     */
    private StringQuerySelector<VeoVehicleUsageProfileQuery> vehicleId = new StringQuerySelector<>(this);

    public VeoVehicleUsageProfileQuery() {
        super(VeoVehicleUsageProfileRef.class);
    }

    /**
     * data must be non-null, because its vehicle id selector is read to restore the filter after
     * the base class takes the shared fields.
     */
    public VeoVehicleUsageProfileQuery(VeoVehicleUsageProfileQueryData data) {
        super(VeoVehicleUsageProfileRef.class, data);
        this.vehicleId.copyFrom(data.getVehicleId());
    }


    public StringQuerySelector<VeoVehicleUsageProfileQuery> whereVehicleId() {
        return vehicleId;
    }

    /**
     * For example, findVehicleUsageProfilesByQuery("v1") gives a new query whose vehicle id
     * selector is set to "v1".
     */
    public static VeoVehicleUsageProfileQuery findVehicleUsageProfilesByQuery(String vehicleId) {
        return new VeoVehicleUsageProfileQuery().whereVehicleId().is(vehicleId);
    }
}
