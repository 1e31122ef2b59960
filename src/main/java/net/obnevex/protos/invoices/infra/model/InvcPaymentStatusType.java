/*
 * Holds the three payment states an invoice can be in: paid, on hold or unpaid.
 */
package net.obnevex.protos.invoices.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.invoices.infra.InvcInvoicesModuleId;

@ForModule(InvcInvoicesModuleId.NAME)
@AppEnum
public enum InvcPaymentStatusType {
    PAID,
    ON_HOLD,
    UNPAID;

}
