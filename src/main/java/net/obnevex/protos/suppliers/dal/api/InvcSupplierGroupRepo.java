/*
 * Data-access contract for supplier groups: binds AppEntityRepo to the group entity, its reference
 * and its query type, and adds no methods.
 */
package net.obnevex.protos.suppliers.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierGroup;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierGroupQuery;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierGroupRef;

public interface InvcSupplierGroupRepo extends AppEntityRepo<InvcSupplierGroup, InvcSupplierGroupRef, InvcSupplierGroupQuery> {
}
