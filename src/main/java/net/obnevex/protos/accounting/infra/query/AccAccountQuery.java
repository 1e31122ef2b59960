/*
 * Query over account references: each constructor passes AccAccountRef.class to AppEntityQuery,
 * and the second also forwards an AccAccountQueryData.
 */
package net.obnevex.protos.accounting.infra.query;

import net.obnevex.protos.accounting.infra.ref.AccAccountRef;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;

public class AccAccountQuery extends AppEntityQuery<AccAccountQuery, AccAccountRef> {

    public AccAccountQuery() {
        super(AccAccountRef.class);
    }

    public AccAccountQuery(AccAccountQueryData data) {
        super(AccAccountRef.class, data);
    }
}
