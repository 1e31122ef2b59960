/*
 * Reacts to persistence events on customer piece payments by refreshing the customer piece each
 * one points to. After a payment is added, updated or hard-removed, the piece ref stored on the
 * payment is resolved through the piece service, and the loaded piece is passed to the business
 * layer's update propagation. The add/update and removal hooks run the same steps, and both skip
 * payments with a blank piece ref.
 */
package net.obnevex.protos.customers.invoices.service.impl.interceptor;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiece;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiecePayment;
import net.obnevex.protos.customers.invoices.service.impl.business.InvcCustomerPieceBusiness;
import net.obnevex.protos.customers.invoices.service.impl.entity.InvcCustomerPieceService;
import net.obnevex.protos.invoices.service.api.InvcInvoicesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * Refreshes the owning customer piece whenever one of its payments changes.
 */
@AppEntityInterceptor(
        module = "CustomerInvoices",
        types = InvcCustomerPiecePayment.class
)
@Component
public class InvcCustomerPiecePaymentInterceptor {

    /**
     * The dependencies are injected lazily, so these beans are created only on first use.
     */
    @Autowired
    @Lazy
    private InvcCustomerPieceBusiness customerPieceBusiness;
    @Autowired
    @Lazy
    private InvcCustomerPieceService customerPieceService;
    @Autowired
    @Lazy
    private InvcInvoicesModule invoicesModule;

    /**
     * Runs once the payment has been saved, for new and edited payments alike, so the refresh
     * starts from the payment as stored.
     */
    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.AFTER_ADD,
                    AppEntityInterceptorPhase.AFTER_UPDATE
            }
    )
    public void onAfterAddOrUpdate(AppInterceptorEvent event) {
        InvcCustomerPiecePayment payment = (InvcCustomerPiecePayment) event.getUserValue();
        // Payments with no customer piece have no invoice to refresh and are skipped.
        if (!NBlankable.isBlank(payment.getCustomerPiece())) {
            // get() throws if the ref names no existing piece, so a payment that points to a
            // deleted piece makes this hook fail.
            customerPieceBusiness.propagateUpdateInvoice(customerPieceService.findCustomerPieceByRef(payment.getCustomerPiece()).get());
        }
    }

    /**
     * Only hard removal is registered here, so soft-removing a payment does not refresh its piece
     * through this method.
     */
    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.AFTER_HARD_REMOVE
            }
    )
    public void onAfterRemove(AppInterceptorEvent event) {
        // The event carries the removed payment, which still holds its piece ref, so the former
        // owner can be found and refreshed.
        InvcCustomerPiecePayment payment = (InvcCustomerPiecePayment) event.getUserValue();
        if (!NBlankable.isBlank(payment.getCustomerPiece())) {
            customerPieceBusiness.propagateUpdateInvoice(customerPieceService.findCustomerPieceByRef(payment.getCustomerPiece()).get());
        }
    }

    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.BEFORE_HARD_REMOVE,
                    AppEntityInterceptorPhase.BEFORE_SOFT_REMOVE
            }
    )
    public void verifyBeforeUpdateOrRemove(AppInterceptorEvent event) {
    }
}
