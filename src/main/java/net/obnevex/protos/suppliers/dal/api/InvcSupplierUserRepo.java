/*
 * Data-access contract for supplier-user links, binding AppEntityRepo to that entity, its
 * reference and its query type without adding methods.
 */
package net.obnevex.protos.suppliers.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierUser;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierUserQuery;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierUserRef;

public interface InvcSupplierUserRepo extends AppEntityRepo<InvcSupplierUser, InvcSupplierUserRef, InvcSupplierUserQuery> {
}
