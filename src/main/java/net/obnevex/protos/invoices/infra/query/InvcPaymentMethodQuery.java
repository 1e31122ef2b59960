/*
 * Query over payment method references that adds a filter on the payment method enum type. It can
 * be built empty or from a data object. When built from data, the base class takes the shared
 * criteria and the enum selector copies its values from the data's payment method selector.
 * wherePaymentMethod hands out that same selector so callers can set the filter.
 */
package net.obnevex.protos.invoices.infra.query;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.invoices.infra.model.InvcPaymentMethodType;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentMethodRef;

@AppJsonAware
@TypeScriptModel
@ForModule("Invoices")
public class InvcPaymentMethodQuery extends AppEntityQuery<InvcPaymentMethodQuery, InvcPaymentMethodRef> {
    private EnumQuerySelector<InvcPaymentMethodType,InvcPaymentMethodQuery> paymentMethod=new EnumQuerySelector<>(InvcPaymentMethodType.class,this);

    public InvcPaymentMethodQuery(){
        super(InvcPaymentMethodRef.class);
    }

    public InvcPaymentMethodQuery(InvcPaymentMethodQueryData data) {
        super(InvcPaymentMethodRef.class,data);
        // data must be non-null, since its getter is called directly after the base constructor
        // has run.
        paymentMethod.copyFrom(data.getPaymentMethod());
    }

    public EnumQuerySelector<InvcPaymentMethodType,InvcPaymentMethodQuery> wherePaymentMethod(){
        return paymentMethod;
    }

}
