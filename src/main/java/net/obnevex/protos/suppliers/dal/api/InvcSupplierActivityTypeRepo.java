/*
 * Data-access contract for supplier activity types: binds AppEntityRepo to that entity, its
 * reference type and its query type, and adds no methods.
 */
package net.obnevex.protos.suppliers.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierActivityType;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierActivityTypeQuery;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierActivityTypeRef;

public interface InvcSupplierActivityTypeRepo extends AppEntityRepo<InvcSupplierActivityType, InvcSupplierActivityTypeRef, InvcSupplierActivityTypeQuery> {
}
