/*
 * After a payment is added, updated or hard-removed, loads the supplier piece that the payment
 * references and asks the business layer to propagate an update for that piece. Both collaborators
 * are lazy proxies, so they are only looked up when an event first needs them.
 */
package net.obnevex.protos.suppliers.invoices.service.impl.interceptor;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPiece;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPiecePayment;
import net.obnevex.protos.suppliers.invoices.service.impl.business.InvcSupplierPieceBusiness;
import net.obnevex.protos.suppliers.invoices.service.impl.entity.InvcSupplierPieceService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * Refreshes the owning supplier piece whenever one of its payments is stored or hard-removed.
 */
@AppEntityInterceptor(module = "SupplierInvoices", types = InvcSupplierPiecePayment.class)
@Component
public class InvcSupplierPiecePaymentInterceptor {

    /**
     * Spring injects a lazy proxy, so the business bean is only looked up on first use.
     */
    @Autowired
    @Lazy
    private InvcSupplierPieceBusiness supplierPieceBusiness;
    /**
     * Also lazy; it is used only to load the piece named by a payment's ref.
     */
    @Autowired
    @Lazy
    private InvcSupplierPieceService supplierPieceService;

    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.AFTER_ADD, AppEntityInterceptorPhase.AFTER_UPDATE})
    public void onAfterAddOrUpdate(AppInterceptorEvent event) {
        InvcSupplierPiecePayment payment = event.getUserValue();
        // Payments not linked to a piece are skipped. A linked piece must exist, or get() fails.
        if (!NBlankable.isBlank(payment.getSupplierPiece())) {
            supplierPieceBusiness.propagateUpdateInvoice(
                    supplierPieceService.findSupplierPieceByRef(payment.getSupplierPiece()).get()
            );
        }
    }


    /**
     * Only hard removal triggers this refresh, and the removed payment's ref to its piece is read
     * from the event value.
     */
    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.AFTER_HARD_REMOVE})
    public void onAfterRemove(AppInterceptorEvent event) {
        InvcSupplierPiecePayment payment = event.getUserValue();
        // Same rule as for add and update: unlinked payments are skipped, and a linked piece must
        // exist or get() fails.
        if (!NBlankable.isBlank(payment.getSupplierPiece())) {
            supplierPieceBusiness.propagateUpdateInvoice(
                    supplierPieceService.findSupplierPieceByRef(payment.getSupplierPiece()).get()
            );
        }
    }
}
