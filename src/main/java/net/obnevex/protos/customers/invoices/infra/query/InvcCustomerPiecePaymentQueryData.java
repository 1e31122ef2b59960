/*
 * Criteria of a customer piece payment query in plain data form, exported as a TypeScript model:
 * reference selectors for the piece, the payment type and the payment method, plus an instant
 * selector for the date, on top of the criteria of AppEntityQueryData.
 */
package net.obnevex.protos.customers.invoices.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

/**
 * Data form of InvcCustomerPiecePaymentQuery, which copies each field into its matching selector.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel(value = "CustomerInvoices")
public class InvcCustomerPiecePaymentQueryData extends AppEntityQueryData {
    private AppRefQuerySelectorData customerPiece;
    private AppRefQuerySelectorData paymentType;
    private AppRefQuerySelectorData paymentMethod;
    private InstantQuerySelectorData date;
}
