/*
 * Queries sim card manufacturer records using only the conditions inherited from AppEntityQuery.
 * Both constructors pass the reference class to the superclass, and the data constructor passes
 * the data as well.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardManufacturerRef;

public class VeoSimCardManufacturerQuery extends AppEntityQuery<VeoSimCardManufacturerQuery, VeoSimCardManufacturerRef> {

    public VeoSimCardManufacturerQuery() {
        super(VeoSimCardManufacturerRef.class);
    }

    public VeoSimCardManufacturerQuery(VeoSimCardManufacturerQueryData data) {
        super(VeoSimCardManufacturerRef.class, data);
    }
}
