/*
 * Builds a query over VeoAiRecommendationCacheRef entities with one string filter on the vehicle
 * id, which callers reach through whereIdVehicle or seed from a VeoAiRecommendationCacheQueryData.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;
import net.obnevex.protos.veoni.infra.ref.VeoAiRecommendationCacheRef;

public class VeoAiRecommendationCacheQuery extends AppEntityQuery<VeoAiRecommendationCacheQuery, VeoAiRecommendationCacheRef> {

    private StringQuerySelector<VeoAiRecommendationCacheQuery> VehicleId = new StringQuerySelector<>(this);

    public VeoAiRecommendationCacheQuery() {
        super(VeoAiRecommendationCacheRef.class);
    }

    public VeoAiRecommendationCacheQuery(AppEntityQueryData data) {
        super(VeoAiRecommendationCacheRef.class, data);
        // Only this data subtype carries an id, so any other AppEntityQueryData leaves the vehicle
        // filter unset; when it matches, the id is passed to setEq.
        if (data instanceof VeoAiRecommendationCacheQueryData d) {
            VehicleId.setEq(d.getIdVehicle());
        }
    }

    public StringQuerySelector<VeoAiRecommendationCacheQuery> whereIdVehicle() {
        return VehicleId;
    }
}
