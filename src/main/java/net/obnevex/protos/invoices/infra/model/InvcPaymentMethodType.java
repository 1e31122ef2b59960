/*
 * Lists the nine ways an invoice payment can be made, tagged with the Invoices module name.
 */
package net.obnevex.protos.invoices.infra.model;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.invoices.infra.InvcInvoicesModuleId;

@ForModule(InvcInvoicesModuleId.NAME)
public enum InvcPaymentMethodType {

    CASH,
    CHECK,
    ONLINE,
    CRYPTO,
    CREDIT_CARD,
    BANK_DRAFT,
    SLIP_DOCUMENT,
    TRANSFER,
    KIND
}
