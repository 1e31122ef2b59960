/*
 * Queries VeoLocationVisitRef entities with no filters of its own, either empty or from a
 * VeoLocationVisitQueryData passed to the base constructor.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.veoni.infra.ref.VeoLocationVisitRef;

public class VeoLocationVisitQuery extends AppEntityQuery<VeoLocationVisitQuery, VeoLocationVisitRef> {
    public VeoLocationVisitQuery() {
        super(VeoLocationVisitRef.class);
    }

    public VeoLocationVisitQuery(VeoLocationVisitQueryData data) {
        super(VeoLocationVisitRef.class, data);
    }
}
