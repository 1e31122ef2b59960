package net.obnevex.protos.modules.fnctransactions.service.api;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.protos.modules.fnctransactions.infra.entity.FncTransactionType;

public interface FncTransactionsModule {
    NCreated<FncTransactionType> findOrCreateTransactionType(String path);
}
