/*
 * Query type for GrcControl that fixes its ref class to GrcControlRef.
 */
package net.obnevex.protos.modules.grc.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.modules.grc.infra.ref.GrcControlRef;

public class GrcControlQuery extends AppTreeEntityQuery<GrcControlQuery, GrcControlRef> {

    public GrcControlQuery() {
        // Passes the ref class to AppTreeEntityQuery.
        super(GrcControlRef.class);
    }
}
