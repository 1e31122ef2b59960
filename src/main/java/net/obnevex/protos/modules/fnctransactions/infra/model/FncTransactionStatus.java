package net.obnevex.protos.modules.fnctransactions.infra.model;

/**
 * The state of a financial transaction: done (VALID), awaited (PENDING) or failed (INVALID).
 */
public enum FncTransactionStatus {
    VALID,
    PENDING,
    INVALID,
}
