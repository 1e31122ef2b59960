/*
 * Lists the two validation states of a piece: validated or pending.
 */
package net.obnevex.protos.customers.invoices.infra.model;

public enum InvcPieceValidationStatus {
    VALIDATED,
    PENDING,
}
