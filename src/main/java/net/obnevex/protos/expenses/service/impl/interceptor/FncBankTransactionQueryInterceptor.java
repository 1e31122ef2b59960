/*
 * Rewrites a bank transaction query before it runs so that its transaction type and institution
 * conditions take in whole trees. Each condition goes to
 * AppQueryUtils.transformTreeRefQuerySelector with a lambda that asks the owning module for refs
 * matched by whereAncestorFrom on the selector. The second rewrite works on the query the first
 * returned. The modules are injected lazily, so they are resolved on first use rather than when
 * this bean is created.
 */
package net.obnevex.protos.expenses.service.impl.interceptor;

import net.obnevex.protos.banks.service.api.FncBanksModule;
import net.obnevex.protos.core.dal.AppQueryInterceptor;
import net.obnevex.protos.core.service.impl.util.AppQueryUtils;
import net.obnevex.protos.expenses.infra.query.FncBankTransactionQuery;
import net.obnevex.protos.modules.fnctransactions.infra.query.FncTransactionTypeQuery;
import net.obnevex.protos.modules.fnctransactions.service.api.FncTransactionsModule;
import net.obnevex.protos.institutions.infra.query.AppInstitutionQuery;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class FncBankTransactionQueryInterceptor implements AppQueryInterceptor<FncBankTransactionQuery> {

    @Autowired
    @Lazy
    private FncBanksModule banksModule;
    @Autowired
    @Lazy
    private FncTransactionsModule transactionsModule;

    @Autowired
    @Lazy
    private AppInstitutionsModule institutionsModule;

    @Override
    public FncBankTransactionQuery transformQuery(FncBankTransactionQuery query) {
        // Transaction type refs come from a type query built with whereAncestorFrom on the
        // selector.
        query = AppQueryUtils.transformTreeRefQuerySelector(query, query.whereTransactionType(), c -> {
            return transactionsModule.findTransactionTypeRefsByQuery(new FncTransactionTypeQuery().whereAncestorFrom(c));
        });
        // Institution refs are found the same way through the institutions module.
        query = AppQueryUtils.transformTreeRefQuerySelector(query, query.whereInstitution(), c -> {
            return institutionsModule.findInstitutionRefsByQuery(new AppInstitutionQuery().whereAncestorFrom(c));
        });
        return query;
    }
}
