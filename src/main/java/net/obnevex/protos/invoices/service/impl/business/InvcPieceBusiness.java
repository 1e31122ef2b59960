/*
 * Derives a payment status's type from a reference to it. The helper looks the status up through
 * the payment-status service and maps the found entity to its type, so a missing status or a null
 * ref both yield an empty result rather than an exception.
 */
package net.obnevex.protos.invoices.service.impl.business;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.invoices.infra.model.InvcPaymentStatusType;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentStatusRef;
import net.obnevex.protos.invoices.service.impl.entity.InvcPaymentStatusService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@AppBusiness
@ForModule("Invoices")
public class InvcPieceBusiness {

    /**
     * A lazy proxy, so the payment-status service is only resolved when findStatusType first
     * reaches it.
     */
    @Autowired @Lazy
    private InvcPaymentStatusService invcPaymentStatusService;

    public NOptional<InvcPaymentStatusType> findStatusType(InvcPaymentStatusRef ref){
        // A null ref returns early with an empty optional named after InvcPaymentStatusType, and
        // the service is never called.
        if(ref==null){
            return NOptional.ofNamedEmpty(InvcPaymentStatusType.class.getSimpleName());
        }
        // If the lookup finds nothing, map leaves the optional empty. Otherwise it yields the
        // found status's getType value.
        return invcPaymentStatusService.findPaymentStatusByRef(ref).map(x->x.getType());
    }
}
