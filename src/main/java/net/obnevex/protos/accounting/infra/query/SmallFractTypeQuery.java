/*
 * Query over small fraction type references; each constructor passes SmallFractTypeRef.class
 * upward, the second also handing over SmallFractTypeQueryData.
 */
package net.obnevex.protos.accounting.infra.query;

import net.obnevex.protos.accounting.infra.ref.SmallFractTypeRef;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;

public class SmallFractTypeQuery extends AppEntityQuery<SmallFractTypeQuery, SmallFractTypeRef> {

    public SmallFractTypeQuery() {
        super(SmallFractTypeRef.class);
    }

    public SmallFractTypeQuery(SmallFractTypeQueryData data) {
        super(SmallFractTypeRef.class, data);
    }
}
