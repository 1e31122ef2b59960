/*
 * Mutable accumulator for one account in one period and status: a transaction count plus income,
 * expense and balance amounts, all starting at zero when created.
 */
package net.obnevex.protos.expenses.service.impl.business;

import java.math.BigDecimal;

import net.obnevex.protos.core.infra.model.info.AppDoingStatus;

class BalanceTotals {
    AppDoingStatus status;
    String name;
    long count;
    BigDecimal income;
    BigDecimal expense;
    BigDecimal balance;

    public BalanceTotals(String name,AppDoingStatus status) {
        this.income = BigDecimal.ZERO;
        this.expense = BigDecimal.ZERO;
        this.balance = BigDecimal.ZERO;
        this.name = name;
        this.status = status;
    }
}
