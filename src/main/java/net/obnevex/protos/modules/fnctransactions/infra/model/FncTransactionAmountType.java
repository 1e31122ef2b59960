package net.obnevex.protos.modules.fnctransactions.infra.model;

/**
 * The amount a transactions chart plots: incomes, expenses or their balance.
 */
public enum FncTransactionAmountType {
    INCOME,
    EXPENSE,
    BALANCE,
}
