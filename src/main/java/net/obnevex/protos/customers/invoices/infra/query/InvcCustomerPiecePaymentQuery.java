/*
 * Builds filter criteria for customer piece payments. Each field is a typed selector bound to this
 * query, which lets a caller configure one selector and then return to the query. The data
 * constructor rebuilds a query from its serialized form: it passes the base fields to the
 * superclass and copies each selector's criteria.
 */
package net.obnevex.protos.customers.invoices.infra.query;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPiecePaymentRef;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceRef;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentMethodRef;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentStatusRef;

@AppJsonAware
@TypeScriptModel(value = "CustomerInvoices")
public class InvcCustomerPiecePaymentQuery extends AppEntityQuery<InvcCustomerPiecePaymentQuery, InvcCustomerPiecePaymentRef> {

    private AppRefQuerySelector<InvcCustomerPieceRef, InvcCustomerPiecePaymentQuery> customerPiece
            = new AppRefQuerySelector(InvcCustomerPieceRef.class, this);
    /**
     * Filters on payment status refs and is exposed through wherePaymentType.
     */
    private AppRefQuerySelector<InvcPaymentStatusRef, InvcCustomerPiecePaymentQuery> paymentType
            = new AppRefQuerySelector(InvcPaymentStatusRef.class, this);
    private AppRefQuerySelector<InvcPaymentMethodRef, InvcCustomerPiecePaymentQuery> paymentMethod
            = new AppRefQuerySelector(InvcPaymentMethodRef.class, this);
    private StringQuerySelector<InvcCustomerPiecePaymentQuery> name
            = new StringQuerySelector(this);
    /**
     * Date criteria are held as instants, so they are compared as points in time.
     */
    private InstantQuerySelector<InvcCustomerPiecePaymentQuery> date
            = new InstantQuerySelector(this);

    public InvcCustomerPiecePaymentQuery() {
        super(InvcCustomerPiecePaymentRef.class);
    }

    /**
     * The data argument must not be null, since its getters are called directly after the
     * superclass has taken the base fields.
     */
    public InvcCustomerPiecePaymentQuery(InvcCustomerPiecePaymentQueryData data) {
        super(InvcCustomerPiecePaymentRef.class, data);
        this.customerPiece.copyFrom(data.getCustomerPiece());
        this.paymentType.copyFrom(data.getPaymentType());
        this.paymentMethod.copyFrom(data.getPaymentMethod());
        this.name.copyFrom(data.getName());
        this.date.copyFrom(data.getDate());
    }

    /**
     * Each where accessor returns the field itself rather than a copy, so criteria set on it
     * change this query.
     */
    public AppRefQuerySelector<InvcPaymentStatusRef, InvcCustomerPiecePaymentQuery> wherePaymentType() {
        return paymentType;
    }

    public AppRefQuerySelector<InvcPaymentMethodRef, InvcCustomerPiecePaymentQuery> wherePaymentMethod() {
        return paymentMethod;
    }

    public AppRefQuerySelector<InvcCustomerPieceRef, InvcCustomerPiecePaymentQuery> whereCustomerPiece() {
        return customerPiece;
    }

    public InstantQuerySelector<InvcCustomerPiecePaymentQuery> whereDate() {
        return date;
    }
}
