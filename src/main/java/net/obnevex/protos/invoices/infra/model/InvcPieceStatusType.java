/*
 * Lists the statuses an invoice piece can take; declaration order fixes each constant's ordinal().
 */
package net.obnevex.protos.invoices.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;
import net.obnevex.protos.core.infra.decorator.ForModule;

@AppEnum
@ForModule("Invoices")
public enum InvcPieceStatusType {
    DRAFT,
    PENDING,
    APPROVED,
    DECLINED,
    VALIDATED,
    PAID,
}
