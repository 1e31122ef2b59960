/*
 * Data-access contract for supplier types, binding AppEntityRepo to that entity, its reference and
 * its query type without adding methods.
 */
package net.obnevex.protos.suppliers.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierType;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierTypeQuery;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierTypeRef;

public interface InvcSupplierTypeRepo extends AppEntityRepo<InvcSupplierType, InvcSupplierTypeRef, InvcSupplierTypeQuery> {
}
