package net.obnevex.protos.modules.fnctransactions.infra.model;

/**
 * The kind of business piece a financial transaction comes from: a transfer, an income or an
 * expense.
 */
public enum FncTransactionMode {
    TRANSFER,
    INCOME,
    EXPENSE,
}
