/*
 * Repository contract for piece rows; it binds the generic entity repository to the piece-row
 * entity, reference and query types, and adds no methods.
 */
package net.obnevex.protos.invoices.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.invoices.infra.entity.InvcPieceRow;
import net.obnevex.protos.invoices.infra.query.InvcPieceRowQuery;
import net.obnevex.protos.invoices.infra.ref.InvcPieceRowRef;

public interface InvcPieceRowRepo extends AppEntityRepo<InvcPieceRow, InvcPieceRowRef, InvcPieceRowQuery> {
}
