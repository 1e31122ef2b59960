/*
 * Restricts claim queries for principals in the VeoCustomer group to claims of their related
 * customers. Group membership alone decides this, whether or not the principal is privileged.
 */
package net.obnevex.protos.veoni.service.impl.interceptor;

import java.util.List;

import net.obnevex.protos.core.dal.AppQueryInterceptor;
import net.obnevex.protos.core.service.impl.security.AppFirewall;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;
import net.obnevex.protos.veoni.infra.query.VeoClaimQuery;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class VeoClaimQueryInterceptor implements AppQueryInterceptor<VeoClaimQuery> {
    @Autowired
    @Lazy
    private InvcCustomersModule customersModule;

    @Override
    public VeoClaimQuery transformQuery(VeoClaimQuery q) {
        boolean principalCustomer = AppFirewall.of().isAnyGroup(new String[]{"VeoCustomer"});
        if (principalCustomer) {
            // No Sudo is used here, so the lookup runs with the principal's own rights.
            List<InvcCustomerRef> customers = customersModule.findRelatedCustomerRefs();
            // With no related customers, the query is set to match nothing; otherwise the customer
            // condition is intersected with the related set, so the condition can only shrink.
            if (customers.isEmpty()) {
                q.whereNever();
            } else {
                q.whereCustomer().intersect(customers);
            }
        }
        return q;
    }
}
