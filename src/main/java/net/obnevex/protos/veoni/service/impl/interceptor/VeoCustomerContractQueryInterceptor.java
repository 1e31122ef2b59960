/*
 * Narrows customer contract queries to the customers the current principal belongs to when the
 * query asks for the caller's own rows. Roles are resolved in order: admin (admin or root flag, or
 * a VeoOperator or VeoManager group), else customer admin (VeoCustomerAdmin), else customer
 * (VeoCustomer). Customer admins and customers get the same filter here: the contract's customer
 * must be one the user is linked to as a customer user. Admins, unmatched principals and queries
 * whose mine criterion rejects true pass through unchanged.
 */
package net.obnevex.protos.veoni.service.impl.interceptor;

import java.util.List;

import net.obnevex.protos.core.dal.AppQueryInterceptor;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.customers.infra.query.InvcCustomerUserQuery;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractQuery;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class VeoCustomerContractQueryInterceptor implements AppQueryInterceptor<VeoCustomerContractQuery> {
    @Autowired
    @Lazy
    private InvcCustomersModule customersModule;
    @Autowired
    @Lazy
    private FvmModule veoModule;

    @Override
    public VeoCustomerContractQuery transformQuery(VeoCustomerContractQuery query) {
        AppPrincipal principal = AppPrincipal.of();

        if (query.whereMine().acceptsValue(true)) {

            boolean admin = principal.isAdmin()
                    || principal.isRoot();
            {
                // Checking stops at the first operator or manager group.
                for (AppUserGroupRef userGroup : principal.getUserGroups()) {
                    if ("VeoOperator".equals(userGroup.getShortName())) {
                        admin = true;
                        break;
                    }
                    if ("VeoManager".equals(userGroup.getShortName())) {
                        admin = true;
                        break;
                    }
                }
            }
            boolean customerAdmin = false;
            boolean customer = false;
            // A principal in both customer groups is found by the first loop and treated as
            // customer admin, which makes no difference to the filter here.
            if (!admin) {
                {
                    for (AppUserGroupRef userGroup : principal.getUserGroups()) {
                        if ("VeoCustomerAdmin".equals(userGroup.getShortName())) {
                            customerAdmin = true;
                            break;
                        }
                    }
                }
                if (!customerAdmin) {
                    for (AppUserGroupRef userGroup : principal.getUserGroups()) {
                        if ("VeoCustomer".equals(userGroup.getShortName())) {
                            customer = true;
                            break;
                        }
                    }
                }
            }
            if (!admin) {
                if (customerAdmin) {
                    // Customers come from the customer user rows for this user, which adding a
                    // contract group user also creates.
                    List<InvcCustomerRef> customers = customersModule.findCustomerUsersByQuery(new InvcCustomerUserQuery()
                                            .whereUser().is(principal.getUser())
                            )
                            .stream().map(x -> x.getCustomer()).toList();
                    // Example: a user linked to no customer gets whereNever and sees no contracts;
                    // one linked to K1 and K2 sees only contracts of K1 or K2.
                    if (customers.isEmpty()) {
                        query.whereNever();
                        return query;
                    } else {
                        query.whereCustomer().intersect(customers);
                        return query;
                    }
                } else if (customer) {
                    // Same lookup and filter as the customer admin branch.
                    List<InvcCustomerRef> customers = customersModule.findCustomerUsersByQuery(new InvcCustomerUserQuery()
                                            .whereUser().is(principal.getUser())
                            )
                            .stream().map(x -> x.getCustomer()).toList();
                    if (customers.isEmpty()) {
                        query.whereNever();
                        return query;
                    } else {
                        query.whereCustomer().intersect(customers);
                        return query;
                    }
                }
            }
        }
        return query;
    }
}
