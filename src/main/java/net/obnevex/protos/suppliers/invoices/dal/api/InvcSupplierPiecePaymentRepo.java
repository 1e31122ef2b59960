/*
 * Data-access contract for payments on supplier pieces, binding AppEntityRepo to the payment
 * entity, its reference and its query type; no methods are added.
 */
package net.obnevex.protos.suppliers.invoices.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPiecePayment;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPiecePaymentQuery;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPiecePaymentRef;

public interface InvcSupplierPiecePaymentRepo extends AppEntityRepo<InvcSupplierPiecePayment, InvcSupplierPiecePaymentRef, InvcSupplierPiecePaymentQuery> {
}
