package net.obnevex.protos.modules.fnctransactions.service.api;

import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionOp;

/**
 * Records the financial operations of business pieces: saves or replaces the op of a piece, or
 * removes it by the piece's ref.
 */
public interface FncTransactionLogger {
    void onSaveOp(FncTransactionOp op);

    void onRemoveOp(AppEntityRef ref);
}
