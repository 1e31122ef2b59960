/*
 * Query over payment status references with one filter on the payment status enum type. It is
 * built empty or from a data object. From data, the base class takes the shared criteria and the
 * enum selector copies the data's paymentType selector. wherePaymentType exposes that selector for
 * setting the filter.
 */
package net.obnevex.protos.invoices.infra.query;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.invoices.infra.model.InvcPaymentStatusType;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentStatusRef;

@AppJsonAware
@TypeScriptModel("Invoices")
public class InvcPaymentStatusQuery extends AppEntityQuery<InvcPaymentStatusQuery, InvcPaymentStatusRef> {
    private EnumQuerySelector<InvcPaymentStatusType,InvcPaymentStatusQuery> paymentType=new EnumQuerySelector<>(InvcPaymentStatusType.class,this);

    public InvcPaymentStatusQuery(){
        super(InvcPaymentStatusRef.class);
    }

    public InvcPaymentStatusQuery(InvcPaymentStatusQueryData data) {
        super(InvcPaymentStatusRef.class,data);
        // data must be non-null here, since its getter is called without a check.
        paymentType.copyFrom(data.getPaymentType());
    }

    public EnumQuerySelector<InvcPaymentStatusType,InvcPaymentStatusQuery> wherePaymentType(){
        return paymentType;
    }

}
