/*
 * Data-access contract for supplier piece configurations, binding AppEntityRepo to that entity,
 * its reference and its query type; no methods are added.
 */
package net.obnevex.protos.suppliers.invoices.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPieceConfig;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceConfigQuery;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceConfigRef;

public interface InvcSupplierPieceConfigRepo extends AppEntityRepo<InvcSupplierPieceConfig, InvcSupplierPieceConfigRef, InvcSupplierPieceConfigQuery> {
}
