/*
 * Rewrites customer queries that filter by user. The user criteria are turned into a restriction
 * on customer ids, taken from the customer-user mappings that match that same user filter.
 */
package net.obnevex.protos.customers.service.impl.interceptor;

import java.util.List;
import java.util.stream.Collectors;

import net.obnevex.protos.core.dal.AppQueryInterceptor;
import net.obnevex.protos.customers.infra.query.InvcCustomerQuery;
import net.obnevex.protos.customers.infra.query.InvcCustomerUserQuery;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class InvcCustomerQueryInterceptor implements AppQueryInterceptor<InvcCustomerQuery> {
    @Autowired
    @Lazy
    private InvcCustomersModule customersModule;

    @Override
    public InvcCustomerQuery transformQuery(InvcCustomerQuery query) {
        // a user filter is resolved into the ids of the customers mapped to that user
        if (!query.whereUser().isBlank()) {
            // Copies the user filter into a mapping query and collects the distinct customer refs,
            // so a customer mapped more than once to matching users appears only once.
            List<InvcCustomerRef> customers = customersModule.findCustomerUsersByQuery(
                    new InvcCustomerUserQuery()
                            .whereUser().copyFrom(query.whereUser()).end()
            ).stream().map(x -> x.getCustomer()).distinct().collect(Collectors.toList());
            // With no matching mapping, the query is forced to match nothing rather than being
            // left without a user restriction.
            if (customers.isEmpty()) {
                query.whereNever();
            } else {
                // The collected customer refs are merged into the query's id criteria, narrowing
                // the results to customers mapped to the user.
                query.whereId().mergeAndValues(
                        customers, null
                );
            }
        }
        return query;
    }

}
