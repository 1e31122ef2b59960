/*
 * Declares the lookup contract for financial transaction types: find-or-create by a path string, a
 * single lookup by FncTransactionTypeRef returning an NOptional, and query searches that return
 * either refs or full entities.
 */
package net.obnevex.protos.modules.fnctransactions.service.api;

import java.util.List;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.modules.fnctransactions.infra.entity.FncTransactionType;
import net.obnevex.protos.modules.fnctransactions.infra.query.FncTransactionTypeQuery;
import net.obnevex.protos.modules.fnctransactions.infra.ref.FncTransactionTypeRef;

public interface FncTransactionsModule {
    /**
     * The NCreated wrapper holds the type that was found or made for the given path, so callers
     * get a result either way.
     */
    NCreated<FncTransactionType> findOrCreateTransactionType(String path);

    NOptional<FncTransactionType> findTransactionTypeByRef(FncTransactionTypeRef ref);

    List<FncTransactionTypeRef> findTransactionTypeRefsByQuery(FncTransactionTypeQuery query);

    List<FncTransactionType> findTransactionTypesByQuery(FncTransactionTypeQuery query);
}
