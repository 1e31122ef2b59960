/*
 * Queries VeoDriverCo2ResultRef entities with selectors on inUse and driverId, reached through
 * whereInUse and whereDriverId, and offers a static factory that builds a fresh query filtered by
 * one driver id.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.veoni.infra.ref.VeoDriverCo2ResultRef;

public class VeoDriverCo2ResultQuery extends AppEntityQuery<VeoDriverCo2ResultQuery, VeoDriverCo2ResultRef> {
    /**
     * Each selector is created with this query as owner, and its type parameter ties selector
     * calls back to this query type.
     */
    private BooleanQuerySelector<VeoDriverCo2ResultQuery> inUse = new BooleanQuerySelector<>(this);
    private StringQuerySelector<VeoDriverCo2ResultQuery> driverId = new StringQuerySelector<>(this);
    private StringQuerySelector<VeoDriverCo2ResultQuery>  period  = new StringQuerySelector<>(this);;


    public VeoDriverCo2ResultQuery() {
        super(VeoDriverCo2ResultRef.class);
    }

    public VeoDriverCo2ResultQuery(VeoDriverCo2ResultQueryData data) {
        super(VeoDriverCo2ResultRef.class, data);
    }


    public BooleanQuerySelector<VeoDriverCo2ResultQuery> whereInUse() {
        return inUse;
    }

    public StringQuerySelector<VeoDriverCo2ResultQuery> whereDriverId() {
        return driverId;
    }

    /**
     * Construit dynamiquement une requête filtrée sur le conducteur.
     */
    public static VeoDriverCo2ResultQuery findDriversByQuery(String driverId) {
        // is on the driverId selector returns the query itself, so the result is a new query with
        // only that driver condition set.
        return new VeoDriverCo2ResultQuery()
                .whereDriverId().is(driverId);
    }



}
