package net.obnevex.protos.modules.fnctransactions.infra.model;

/**
 * The transaction statuses a transactions chart counts: one status, or valid and pending together.
 */
public enum FncTransactionStatusAmount {
    VALID,
    PENDING,
    INVALID,
    VALID_OR_PENDING,
}
