/*
 * Widens transaction queries so that a selected institution or period also matches entries that
 * sit under it in its tree. Two tree lookups run in turn, and each rewrites the query returned by
 * the step before it.
 */
package net.obnevex.protos.expenses.service.impl.interceptor;

import net.obnevex.protos.core.dal.AppQueryInterceptor;
import net.obnevex.protos.core.service.impl.util.AppQueryUtils;
import net.obnevex.protos.expenses.infra.query.FncTransactionQuery;
import net.obnevex.protos.modules.fncperiods.infra.query.FncPeriodQuery;
import net.obnevex.protos.modules.fncperiods.service.api.FncPeriodsModule;
import net.obnevex.protos.institutions.infra.query.AppInstitutionQuery;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class FncTransactionQueryInterceptor implements AppQueryInterceptor<FncTransactionQuery> {

    /**
     * Lazily injected, so the periods module bean is resolved on first use rather than when this
     * interceptor is built.
     */
    @Autowired
    @Lazy
    private FncPeriodsModule periodsModule;

    @Autowired
    @Lazy
    private AppInstitutionsModule institutions;

    @Override
    public FncTransactionQuery transformQuery(FncTransactionQuery query) {
        // The lambda turns the ref held by the institution selector into the refs found by an
        // institution query built with whereAncestorFrom; the returned query replaces the old one.
        query = AppQueryUtils.transformTreeRefQuerySelector(query, query.whereInstitution(),
                ref -> institutions.findInstitutionRefsByQuery(new AppInstitutionQuery()
                        .<AppInstitutionQuery>whereAncestorFrom(ref)
                ));
        // Runs on the query already rewritten for institutions, so both expansions are kept.
        query = AppQueryUtils.transformTreeRefQuerySelector(query, query.wherePeriod(),
                ref -> periodsModule.findPeriodRefsByQuery(new FncPeriodQuery()
                        .<FncPeriodQuery>whereAncestorFrom(ref)
                ));

        return query;
    }
}
