/*
 * Narrows subscription queries that ask for the caller's own records to what the current principal
 * may see. Admins, root users and members of the VeoOperator or VeoManager groups get the query
 * unchanged. VeoCustomerAdmin members are limited to subscriptions of the customers they are
 * linked to as users, and VeoCustomer members to subscriptions listed in their contract groups.
 * Anyone else matches nothing, and the first matching role in that order decides.
 */
package net.obnevex.protos.veoni.service.impl.interceptor;

import java.util.List;

import net.obnevex.protos.core.dal.AppQueryInterceptor;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.customers.infra.query.InvcCustomerUserQuery;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupSubscriptionQuery;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupUserQuery;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionQuery;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionRef;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class VeoSubscriptionQueryInterceptor implements AppQueryInterceptor<VeoSubscriptionQuery> {

    @Autowired
    @Lazy
    private InvcCustomersModule customersModule;

    @Autowired
    @Lazy
    private FvmModule veoModule;


    @Override
    public VeoSubscriptionQuery transformQuery(VeoSubscriptionQuery query) {
        AppPrincipal principal = AppPrincipal.of();
        // Queries whose whereMine criterion does not accept true are returned untouched.
        if (query.whereMine().acceptsValue(true)) {
            boolean admin = false;
            admin |= principal.isAdmin();
            admin |= principal.isRoot();
            // Group membership is matched on short name, and one matching group is enough.
            for (AppUserGroupRef userGroup : principal.getUserGroups()) {
                if ("VeoOperator".equals(userGroup.getShortName())
                        || "VeoManager".equals(userGroup.getShortName())) {
                    admin = true;
                    break;
                }
            }
            boolean customerAdmin = false;
            boolean customer = false;
            // Lower roles are looked up only for non-admins, and VeoCustomer only when
            // VeoCustomerAdmin did not match, so a user in both groups is treated as a customer
            // admin.
            if (!admin) {
                for (AppUserGroupRef userGroup : principal.getUserGroups()) {
                    if ("VeoCustomerAdmin".equals(userGroup.getShortName())) {
                        customerAdmin = true;
                        break;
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
                    List<InvcCustomerRef> customers = customersModule.findCustomerUsersByQuery(
                            new InvcCustomerUserQuery()
                                    .whereUser().is(principal.getUser())
                    ).stream().map(x -> x.getCustomer()).toList();
                    // A customer admin with no linked customer sees nothing; whereNever is used
                    // here instead of intersecting with an empty list.
                    if (customers.isEmpty()) {
                        query.whereNever();
                        return query;
                    }
                    query.whereCustomer().intersect(customers);
                    return query;
                } else if (customer) {
                    // Example: a user in groups G1 and G2, where G1 holds subscriptions S1 and S2
                    // and G2 holds S3, gets the query limited to ids S1, S2 and S3.
                    List<VeoContractGroupRef> cgroups = veoModule.findContractGroupUserByQuery(
                            new VeoContractGroupUserQuery()
                                    .whereUser().is(principal.getUser())
                    ).stream().map(x -> x.getContractGroup()).toList();
                    List<VeoSubscriptionRef> subIds = veoModule.findContractGroupSubscriptionsByQuery(
                            new VeoContractGroupSubscriptionQuery()
                                    .whereContractGroup().includeAll(cgroups)
                                    .end()
                    ).stream().map(x -> x.getSubscription()).toList();
                    // When the user's groups list no subscription, the query matches nothing.
                    if (subIds.isEmpty()) {
                        query.whereNever();
                        return query;
                    }
                    query.whereId().intersect(subIds);
                    return query;
                } else {
                    // A principal with none of the recognised roles matches nothing; this branch
                    // falls through to the return below.
                    query.whereNever();
                }
            }
            return query;
        }
        return query;
    }
}
