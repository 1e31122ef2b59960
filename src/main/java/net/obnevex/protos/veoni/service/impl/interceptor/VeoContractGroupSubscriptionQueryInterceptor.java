/*
 * Narrows contract group subscription queries to what the current principal may see when the query
 * asks for the caller's own rows. The principal falls into one role: admin (admin or root flag, or
 * a VeoOperator or VeoManager group), else customer admin (VeoCustomerAdmin group), else customer
 * (VeoCustomer group). Admins, and principals in none of these groups, get the query back
 * unchanged. Customer admins are limited to the contracts they are linked to as customer contract
 * users. Customers are limited both to those contracts and to the contract groups they are linked
 * to as contract group users.
 */
package net.obnevex.protos.veoni.service.impl.interceptor;

import java.util.List;

import net.obnevex.protos.core.dal.AppQueryInterceptor;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupSubscriptionQuery;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupUserQuery;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractUserQuery;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupRef;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class VeoContractGroupSubscriptionQueryInterceptor implements AppQueryInterceptor<VeoContractGroupSubscriptionQuery> {
    @Autowired
    @Lazy
    private InvcCustomersModule customersModule;
    @Autowired
    @Lazy
    private FvmModule veoModule;

    @Override
    public VeoContractGroupSubscriptionQuery transformQuery(VeoContractGroupSubscriptionQuery query) {
        // Filtering depends on the calling principal, not on anything in the query other than its
        // mine criterion.
        AppPrincipal principal = AppPrincipal.of();

        // Queries whose mine criterion does not accept true are returned untouched for every role.
        if (query.whereMine().acceptsValue(true)) {

            boolean admin = principal.isAdmin()
                    || principal.isRoot();
            {
                // The loop stops at the first operator or manager group it finds.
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
            // Customer admin is checked first and customer only if that check fails, so a
            // principal in both groups is handled as a customer admin.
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
                    // Contracts come from the user's customer contract user rows; an empty list
                    // means the user has no contract access.
                    List<VeoCustomerContractRef> customers = veoModule.findCustomerContractUsersByQuery(new VeoCustomerContractUserQuery()
                                            .whereUser().is(principal.getUser())
                            )
                            .stream().map(x -> x.getContract()).toList();
                    if (customers.isEmpty()) {
                        // An empty list yields whereNever, so a customer admin with no contract
                        // links sees no rows.
                        query.whereNever();
                        return query;
                    } else {
                        query.whereContract().intersect(customers);
                        return query;
                    }
                } else if (customer) {
                    List<VeoCustomerContractRef> customers = veoModule.findCustomerContractUsersByQuery(new VeoCustomerContractUserQuery()
                                            .whereUser().is(principal.getUser())
                            )
                            .stream().map(x -> x.getContract()).toList();
                    // Each of the two lists is checked on its own, and an empty one adds
                    // whereNever to the query.
                    if (customers.isEmpty()) {
                        query.whereNever();
                    } else {
                        query.whereContract().intersect(customers);
                    }
                    // Example: a customer linked to contracts C1 and C2 and to group G1 only sees
                    // subscriptions whose contract is C1 or C2 and whose group is G1.
                    List<VeoContractGroupRef> contractGroup = veoModule.findContractGroupUserByQuery(new VeoContractGroupUserQuery()
                                            .whereUser().is(principal.getUser())
                            )
                            .stream().map(x -> x.getContractGroup()).toList();
                    if (contractGroup.isEmpty()) {
                        query.whereNever();
                    } else {
                        query.whereContractGroup().intersect(contractGroup);
                    }
                    return query;
                }
            }
        }
        return query;
    }
}
