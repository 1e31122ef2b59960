/*
 * Data-access contract for supplier pieces, binding AppEntityRepo to the piece entity, its
 * reference and its query type; no methods are added.
 */
package net.obnevex.protos.suppliers.invoices.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPiece;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceQuery;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceRef;

public interface InvcSupplierPieceRepo extends AppEntityRepo<InvcSupplierPiece, InvcSupplierPieceRef, InvcSupplierPieceQuery> {
}
