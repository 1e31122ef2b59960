/*
 * Data-access contract for supplier piece types, binding AppEntityRepo to that entity, its
 * reference and its query type; no methods are added.
 */
package net.obnevex.protos.suppliers.invoices.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPieceType;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceTypeQuery;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceTypeRef;

public interface InvcSupplierPieceTypeRepo extends AppEntityRepo<InvcSupplierPieceType, InvcSupplierPieceTypeRef, InvcSupplierPieceTypeQuery> {
}
