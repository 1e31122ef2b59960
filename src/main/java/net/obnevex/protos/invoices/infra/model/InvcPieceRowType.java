/*
 * Enumerates the kinds of row an invoice piece can hold.
 */
package net.obnevex.protos.invoices.infra.model;

public enum InvcPieceRowType {
    PRODUCT,
    DISCOUNT,
    REBATE,
    MARKDOWN,
}
