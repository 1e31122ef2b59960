/*
 * Narrows invoice customer piece queries for the current principal. First, a period condition
 * given as a tree ref is expanded into the refs of the periods found under that ref. Then, for a
 * principal that is not privileged, or a query asking for customer-side pieces, results are
 * limited to customers related to the principal. When there are no such customers, the query
 * matches nothing.
 */
package net.obnevex.protos.veoni.service.impl.interceptor;

import java.util.HashSet;
import java.util.List;

import net.obnevex.protos.core.dal.AppQueryInterceptor;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.service.impl.util.AppQueryUtils;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceQuery;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;
import net.obnevex.protos.modules.fncperiods.infra.query.FncPeriodQuery;
import net.obnevex.protos.modules.fncperiods.service.api.FncPeriodsModule;
import net.obnevex.protos.users.service.impl.entity.AppUserGroupService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component("veoInvcCustomerPieceQueryInterceptor")
public class InvcCustomerPieceQueryInterceptor implements AppQueryInterceptor<InvcCustomerPieceQuery> {
    @Autowired
    @Lazy
    private FncPeriodsModule periodsModule;

    @Autowired
    @Lazy
    private InvcCustomersModule customersModule;

    @Autowired
    @Lazy
    private AppUserGroupService userGroupService;

    @Override
    public InvcCustomerPieceQuery transformQuery(InvcCustomerPieceQuery query) {
        AppPrincipal principal = AppPrincipal.of();
        // The period selector is rewritten before any customer filter is added, and from here on
        // the returned query is used instead of the argument.
        InvcCustomerPieceQuery q = AppQueryUtils.transformTreeRefQuerySelector(query,query.wherePeriod(),
                treeRef -> periodsModule.findPeriodRefsByQuery(
                        new FncPeriodQuery().
                                whereAncestorFrom(treeRef)
                ));
        // Privileged principals skip the customer filter unless the asCustomer condition is set
        // and accepts true.
        if(!principal.isPrivileged() || (!q.whereAsCustomer().isBlank() && q.whereAsCustomer().acceptsValue(true))){
            AppUserGroupRef ref = userGroupService.findUserGroupRefByName("VeoCustomer").get();
            List<InvcCustomerRef> customers;
            // Outside the VeoCustomer group, the related-customer lookup runs under Sudo with
            // raised rights; group members run it under their own rights.
            if (!principal.getUserGroups().contains(ref)) {
                customers = Sudo.callPrivileged(() ->   customersModule.findRelatedCustomerRefs());
            } else {
                customers = customersModule.findRelatedCustomerRefs();
            }
            // With no related customers, whereNever makes the query match nothing.
            if (customers.isEmpty()) {
                q.whereNever();
            } else {
                // The related customers are merged into any existing customer condition as an AND,
                // so a query already naming a customer outside this set returns nothing.
                q.whereCustomer().mergeAndValues(new HashSet<>(customers), null);
            }
        }
        return q;
    }
}
