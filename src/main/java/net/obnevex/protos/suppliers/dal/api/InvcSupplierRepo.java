/*
 * Data-access contract for suppliers, binding AppEntityRepo to the supplier entity, reference and
 * query types without adding methods.
 */
package net.obnevex.protos.suppliers.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplier;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierQuery;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;

public interface InvcSupplierRepo extends AppEntityRepo<InvcSupplier, InvcSupplierRef, InvcSupplierQuery> {
}
