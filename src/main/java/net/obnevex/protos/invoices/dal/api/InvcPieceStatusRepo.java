/*
 * Repository contract for piece statuses; it binds the generic entity repository to the
 * piece-status entity, reference and query types, and adds no methods.
 */
package net.obnevex.protos.invoices.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.invoices.infra.entity.InvcPieceStatus;
import net.obnevex.protos.invoices.infra.query.InvcPieceStatusQuery;
import net.obnevex.protos.invoices.infra.ref.InvcPieceStatusRef;

public interface InvcPieceStatusRepo extends AppEntityRepo<InvcPieceStatus, InvcPieceStatusRef, InvcPieceStatusQuery> {
}
