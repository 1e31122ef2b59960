/*
 * Repository contract for customers, binding the entity, ref and query types to AppEntityRepo with
 * no methods of its own.
 */
package net.obnevex.protos.customers.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.customers.infra.entity.InvcCustomer;
import net.obnevex.protos.customers.infra.query.InvcCustomerQuery;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;

public interface InvcCustomerRepo extends AppEntityRepo<InvcCustomer, InvcCustomerRef, InvcCustomerQuery> {
}
