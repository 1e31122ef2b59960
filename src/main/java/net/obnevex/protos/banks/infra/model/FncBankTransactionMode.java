package net.obnevex.protos.banks.infra.model;

/**
 * The direction of a bank transaction: money in (CREDIT, a value of zero or more) or out (DEBIT).
 */
public enum FncBankTransactionMode {
    CREDIT,
    DEBIT,
}
