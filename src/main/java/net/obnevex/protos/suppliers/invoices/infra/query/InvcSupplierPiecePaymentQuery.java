/*
 * Builds a chainable filter over supplier piece payments, with one selector field per filterable
 * property. Each selector gets this query as its owner and as its second type argument, so
 * conditions set on it belong to this query instance. The data constructor rebuilds the same
 * filter from an InvcSupplierPiecePaymentQueryData by copying each field.
 */
package net.obnevex.protos.suppliers.invoices.infra.query;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentMethodRef;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentStatusRef;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPiecePaymentRef;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceRef;

@TypeScriptModel("SupplierInvoices")
@AppJsonAware
public class InvcSupplierPiecePaymentQuery extends AppEntityQuery<InvcSupplierPiecePaymentQuery, InvcSupplierPiecePaymentRef> {

    /**
     * A new selector is created for each query instance, so no two queries share filter state.
     */
    private AppRefQuerySelector<InvcSupplierPieceRef, InvcSupplierPiecePaymentQuery> supplierPiece = new AppRefQuerySelector(InvcSupplierPieceRef.class, this);
    private AppRefQuerySelector<InvcPaymentStatusRef, InvcSupplierPiecePaymentQuery> paymentType = new AppRefQuerySelector(InvcPaymentStatusRef.class, this);
    private AppRefQuerySelector<InvcPaymentMethodRef, InvcSupplierPiecePaymentQuery> paymentMethod = new AppRefQuerySelector(InvcPaymentMethodRef.class, this);
    private StringQuerySelector<InvcSupplierPiecePaymentQuery> name = new StringQuerySelector(this);
    private InstantQuerySelector<InvcSupplierPiecePaymentQuery> date = new InstantQuerySelector(this);

    public InvcSupplierPiecePaymentQuery() {
        super(InvcSupplierPiecePaymentRef.class);
    }

    /**
     * Calls super first so the base query state exists before the field selectors copy theirs; any
     * selector field added later must also get a copyFrom call here, or its data is dropped.
     */
    public InvcSupplierPiecePaymentQuery(InvcSupplierPiecePaymentQueryData data) {
        super(InvcSupplierPiecePaymentRef.class, data);
        supplierPiece.copyFrom(data.getSupplierPiece());
        paymentType.copyFrom(data.getPaymentType());
        paymentMethod.copyFrom(data.getPaymentMethod());
        name.copyFrom(data.getName());
        date.copyFrom(data.getDate());
    }


    /**
     * Returns the selector itself rather than a copy, so conditions set on the result change this
     * query.
     */
    public AppRefQuerySelector<InvcPaymentStatusRef, InvcSupplierPiecePaymentQuery> wherePaymentType() {
        return paymentType;
    }

    public AppRefQuerySelector<InvcPaymentMethodRef, InvcSupplierPiecePaymentQuery> wherePaymentMethod() {
        return paymentMethod;
    }

    public AppRefQuerySelector<InvcSupplierPieceRef, InvcSupplierPiecePaymentQuery> whereSupplierPiece() {
        return supplierPiece;
    }

    public InstantQuerySelector<InvcSupplierPiecePaymentQuery> whereDate() {
        return date;
    }
}
