/*
 * Restricts invoice customer piece queries before they run: the period selector is expanded,
 * through the periods module, into the refs of periods found with whereAncestorFrom, and callers
 * who are not privileged or who query as customer get a customer filter limited to their related
 * customers.
 */
package net.obnevex.protos.customers.invoices.service.impl.interceptor;

import java.util.HashSet;
import java.util.List;

import net.obnevex.protos.core.dal.AppQueryInterceptor;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.impl.util.AppQueryUtils;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceQuery;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;
import net.obnevex.protos.modules.fncperiods.infra.query.FncPeriodQuery;
import net.obnevex.protos.modules.fncperiods.service.api.FncPeriodsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class InvcCustomerPieceQueryInterceptor implements AppQueryInterceptor<InvcCustomerPieceQuery> {

    @Autowired
    @Lazy
    private FncPeriodsModule periodsModule;
    @Autowired
    @Lazy
    private InvcCustomersModule customersModule;

    @Override
    public InvcCustomerPieceQuery transformQuery(InvcCustomerPieceQuery query) {
        AppPrincipal principal = AppPrincipal.of();


        // The lambda receives a selector value c and returns the period refs whose ancestor
        // matches c, so one selected period also covers its descendants.
        InvcCustomerPieceQuery q = AppQueryUtils.transformTreeRefQuerySelector(query, query.wherePeriod(),
                c -> periodsModule.findPeriodRefsByQuery(
                        new FncPeriodQuery()
                        .whereAncestorFrom(c)
                ));
        // non privileged users, or anyone explicitly querying as customer, only see related customers
        if (!principal.isPrivileged() || !q.whereAsCustomer().isBlank() && q.whereAsCustomer().acceptsValue(true)) {
            List<InvcCustomerRef> customers = customersModule.findRelatedCustomerRefs();
            // With no related customers, whereNever makes the query return nothing instead of
            // leaving the customer filter open.
            if (customers.isEmpty()) {
                q.whereNever();
            } else {
                // The related set is AND-merged into any customer condition already on the query,
                // so it can only narrow it.
                q.whereCustomer().mergeAndValues(new HashSet<>(customers), null);
            }
        }
        return q;
    }
}
