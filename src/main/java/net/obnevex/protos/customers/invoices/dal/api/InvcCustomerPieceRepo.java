/*
 * Data-access contract for customer pieces; JpaInvcCustomerPieceRepo implements it, persisting a
 * piece's rows before the piece.
 */
package net.obnevex.protos.customers.invoices.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiece;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceQuery;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceRef;

public interface InvcCustomerPieceRepo extends AppEntityRepo<InvcCustomerPiece, InvcCustomerPieceRef, InvcCustomerPieceQuery> {
}
