/*
 * Narrows intervention queries for customer users. When the current principal belongs to the
 * VeoCustomer group, the query is limited to the customers returned by findRelatedCustomerRefs;
 * any other principal gets the query back unchanged.
 */
package net.obnevex.protos.veoni.service.impl.interceptor;

import java.util.List;

import net.obnevex.protos.core.dal.AppQueryInterceptor;
import net.obnevex.protos.core.service.impl.security.AppFirewall;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;
import net.obnevex.protos.veoni.infra.query.VeoInterventionQuery;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class VeoInterventionQueryInterceptor implements AppQueryInterceptor<VeoInterventionQuery> {
    @Autowired
    @Lazy
    private InvcCustomersModule customersModule;

    @Autowired
    @Lazy
    private FvmModule veoModule;

    @Override
    public VeoInterventionQuery transformQuery(VeoInterventionQuery q) {
        boolean principalCustomer = AppFirewall.of()
                .isAnyGroup("VeoCustomer");
        if (principalCustomer) {
            List<InvcCustomerRef> crefs =
                    customersModule.findRelatedCustomerRefs();

            // With no related customers, the query is made to match nothing rather than being left
            // unfiltered.
            if (crefs.isEmpty()) {
                q.whereNever();
            } else {
                q.whereCustomer().intersect(crefs);
            }
        }
        return q;
    }
}
