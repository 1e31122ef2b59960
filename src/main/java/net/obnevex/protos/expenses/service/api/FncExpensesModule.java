/*
 * Service contract for the expenses module: two query lookups that each return a list of entities,
 * and one operation that takes a bank transaction and returns one.
 */
package net.obnevex.protos.expenses.service.api;

import java.util.List;

import net.obnevex.protos.expenses.infra.entity.FncBankTransaction;
import net.obnevex.protos.expenses.infra.entity.FncTransaction;
import net.obnevex.protos.expenses.infra.query.FncBankTransactionQuery;
import net.obnevex.protos.expenses.infra.query.FncTransactionQuery;

public interface FncExpensesModule {
    List<FncTransaction> findTransactionsByQuery(FncTransactionQuery query);

    FncBankTransaction updateBankTransaction(FncBankTransaction value);

    List<FncBankTransaction> findBankTransactionsByQuery(FncBankTransactionQuery query);
}
