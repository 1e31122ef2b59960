/*
 * Repository contract for customer users, binding the entity, ref and query types to AppEntityRepo
 * with no methods of its own.
 */
package net.obnevex.protos.customers.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.customers.infra.entity.InvcCustomerUser;
import net.obnevex.protos.customers.infra.query.InvcCustomerUserQuery;
import net.obnevex.protos.customers.infra.ref.InvcCustomerUserRef;

public interface InvcCustomerUserRepo extends AppEntityRepo<InvcCustomerUser, InvcCustomerUserRef, InvcCustomerUserQuery> {
}
