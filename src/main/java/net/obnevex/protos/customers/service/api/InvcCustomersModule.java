/*
 * Declares create, update, remove and lookup operations for two entity kinds, customers and
 * customer users. Both kinds have lookups by id, by name and by query, answering either a full
 * entity or a lighter ref. Single results come back as NOptional, lists as List and pages as
 * AppPaginated. The module also lists related institutions and related customer refs.
 */
package net.obnevex.protos.customers.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.customers.infra.entity.InvcCustomer;
import net.obnevex.protos.customers.infra.entity.InvcCustomerUser;
import net.obnevex.protos.customers.infra.query.InvcCustomerQuery;
import net.obnevex.protos.customers.infra.query.InvcCustomerUserQuery;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.customers.infra.ref.InvcCustomerUserRef;

/**
 * Customers and the users linked to them.
 */
public interface InvcCustomersModule {
    InvcCustomer addCustomer(InvcCustomer value);

    InvcCustomer updateCustomer(InvcCustomer value);

    boolean removeCustomer(String id, RemoveStrategy removeStrategy);

    /**
     * The batch form takes only ids and no RemoveStrategy, and answers a String-keyed map of
     * booleans rather than one result.
     */
    Map<String, Boolean> removeCustomers(String[] ids);

    NOptional<InvcCustomerRef> findCustomerRefByName(String name);

    NOptional<InvcCustomerRef> findCustomerRefById(String id);

    NOptional<InvcCustomer> findCustomerById(String id);

    NOptional<InvcCustomer> findCustomerByRef(InvcCustomerRef ref);

    NOptional<InvcCustomer> findCustomerByName(String name);

    List<InvcCustomerRef> findCustomerRefsByQuery(InvcCustomerQuery query);

    List<InvcCustomer> findCustomersByQuery(InvcCustomerQuery query);

    AppPaginated<InvcCustomer> findPaginatedCustomersByQuery(InvcCustomerQuery query);

    NOptional<InvcCustomer> findCustomerByQuery(InvcCustomerQuery query);

    List<AppInstitutionRef> findRelatedInstitutions();

    /**
     * The customer piece query interceptor calls this for non-privileged principals and for
     * queries made as customer. An empty list makes that query match nothing. A non-empty list is
     * deduplicated and AND-merged into the query's customer filter, so duplicates and order here
     * do not change the result.
     */
    List<InvcCustomerRef> findRelatedCustomerRefs();

    InvcCustomerUser addCustomerUser(InvcCustomerUser value);

    InvcCustomerUser addCustomerUserIfNotFound(InvcCustomerUser value);

    InvcCustomerUser updateCustomerUser(InvcCustomerUser value);

    boolean removeCustomerUser(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeCustomerUsers(String[] ids);

    NOptional<InvcCustomerUserRef> findCustomerUserRefByName(String name);

    NOptional<InvcCustomerUserRef> findCustomerUserRefById(String id);

    NOptional<InvcCustomerUser> findCustomerUserById(String id);

    NOptional<InvcCustomerUser> findCustomerUserByName(String name);

    List<InvcCustomerUserRef> findCustomerUserRefsByQuery(InvcCustomerUserQuery query);

    List<InvcCustomerUser> findCustomerUsersByQuery(InvcCustomerUserQuery query);

    AppPaginated<InvcCustomerUser> findPaginatedCustomerUsersByQuery(InvcCustomerUserQuery query);

    long countCustomerUsersByQuery(InvcCustomerUserQuery query);
}
