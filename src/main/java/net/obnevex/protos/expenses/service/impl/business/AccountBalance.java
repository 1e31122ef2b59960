/*
 * Holds running income, expense and net balance for one account name within one status bucket, all
 * starting at zero. The dashboard provider updates these fields directly.
 */
package net.obnevex.protos.expenses.service.impl.business;

import java.math.BigDecimal;

import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionStatusAmount;

class AccountBalance {
    FncTransactionStatusAmount status;
    String name;
    BigDecimal income;
    BigDecimal expense;
    BigDecimal balance;
    public AccountBalance(String name, FncTransactionStatusAmount status) {
        this.income= BigDecimal.ZERO;
        this.expense= BigDecimal.ZERO;
        this.balance= BigDecimal.ZERO;
        this.name=name;
        this.status=status;
    }
}
