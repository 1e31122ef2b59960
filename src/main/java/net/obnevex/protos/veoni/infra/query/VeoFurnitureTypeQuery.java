/*
 * Queries furniture type references using only the inherited tree query; it declares no selectors
 * of its own, so both constructors just pass the reference class, and the data, upward.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.veoni.infra.ref.VeoFurnitureTypeRef;

public class VeoFurnitureTypeQuery extends AppTreeEntityQuery<VeoFurnitureTypeQuery, VeoFurnitureTypeRef> {

    public VeoFurnitureTypeQuery() {
        super(VeoFurnitureTypeRef.class);
    }

    public VeoFurnitureTypeQuery(VeoFurnitureTypeQueryData data) {
        super(VeoFurnitureTypeRef.class, data);
    }

}
