/*
 * Lists the amounts the bank transaction history chart can plot for each transaction.
 */
package net.obnevex.protos.expenses.service.impl.dashboard;

import net.obnevex.protos.core.infra.decorator.ForModule;

@ForModule("Expenses")
public enum FncBankTransactionAmount {
    CREDIT,
    DEBIT,
    VALUE,
    BALANCE,
    DEBIT_CREDIT,
}
