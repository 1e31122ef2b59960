/*
 * Query over periods that adds start-date and end-date selectors to the inherited tree-entity
 * query, with FncPeriodRef as its ref type.
 */
package net.obnevex.protos.modules.fncperiods.infra.query;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelector;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;

@TypeScriptModel("FncPeriods")
public class FncPeriodQuery extends AppTreeEntityQuery<FncPeriodQuery, FncPeriodRef> {
    /**
     * Each selector is created once per query with this query as its owner. whereStartDate and
     * whereEndDate therefore always hand back the same selector object.
     */
    private final InstantQuerySelector<FncPeriodQuery> startDate = new InstantQuerySelector<>(this);
    private final InstantQuerySelector<FncPeriodQuery> endDate = new InstantQuerySelector<>(this);

    /**
     * Passes the ref class up, so the inherited query machinery knows which ref type it handles.
     */
    public FncPeriodQuery() {
        super(FncPeriodRef.class);
    }

    public InstantQuerySelector<FncPeriodQuery> whereStartDate() {
        return startDate;
    }

    public InstantQuerySelector<FncPeriodQuery> whereEndDate() {
        return endDate;
    }
}
