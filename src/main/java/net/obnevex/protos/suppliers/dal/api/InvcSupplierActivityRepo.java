/*
 * Data-access contract for supplier activities: binds AppEntityRepo to the activity entity, its
 * reference type and its query type, and adds no methods.
 */
package net.obnevex.protos.suppliers.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierActivity;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierActivityQuery;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierActivityRef;

public interface InvcSupplierActivityRepo extends AppEntityRepo<InvcSupplierActivity, InvcSupplierActivityRef, InvcSupplierActivityQuery> {
}
