/*
 * Filter data for supplier piece payments: reference selectors for the piece, the payment type and
 * the payment method, plus selectors on the name string and the date.
 */
package net.obnevex.protos.suppliers.invoices.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

/**
 * Extends plain AppEntityQueryData, not the home or tree variants that the supplier query classes
 * extend.
 */
@TypeScriptModel("SupplierInvoices")
@EqualsAndHashCode(callSuper = true)
@Data
public class InvcSupplierPiecePaymentQueryData extends AppEntityQueryData {
    private AppRefQuerySelectorData supplierPiece;
    private AppRefQuerySelectorData paymentType;
    private AppRefQuerySelectorData paymentMethod;
    private StringQuerySelectorData name;
    private InstantQuerySelectorData date;
}
