/*
 * Rewrites an income query before it runs so that its institution and period conditions are
 * widened to trees. Each condition goes through AppQueryUtils.transformTreeRefQuerySelector with a
 * lambda that asks the owning module for refs found by whereAncestorFrom on the selector. The
 * second rewrite works on the query returned by the first.
 */
package net.obnevex.protos.expenses.service.impl.interceptor;

import net.obnevex.protos.core.dal.AppQueryInterceptor;
import net.obnevex.protos.core.service.impl.util.AppQueryUtils;
import net.obnevex.protos.expenses.infra.query.FncIncomeQuery;
import net.obnevex.protos.modules.fncperiods.infra.query.FncPeriodQuery;
import net.obnevex.protos.modules.fncperiods.service.api.FncPeriodsModule;
import net.obnevex.protos.institutions.infra.query.AppInstitutionQuery;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class FncIncomeQueryInterceptor implements AppQueryInterceptor<FncIncomeQuery> {
    @Autowired
    @Lazy
    private FncPeriodsModule periodsModule;
    @Autowired
    @Lazy
    private AppInstitutionsModule institutions;

    @Override
    public FncIncomeQuery transformQuery(FncIncomeQuery query) {
        // Institution refs come from the lazily injected institutions module, which is resolved on
        // first use.
        query = AppQueryUtils.transformTreeRefQuerySelector(query, query.whereInstitution(), c -> {
            return institutions.findInstitutionRefsByQuery(new AppInstitutionQuery().whereAncestorFrom(c));
        });
        // Period refs come from a period query whose ancestor condition starts at the selector.
        query = AppQueryUtils.transformTreeRefQuerySelector(query, query.wherePeriod(), c -> {
            return periodsModule.findPeriodRefsByQuery(new FncPeriodQuery().whereAncestorFrom(c));
        });
        return query;
    }
}
