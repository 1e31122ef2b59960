/*
 * Maintains customer invoice pieces around their persistence events: before an add or update it
 * normalizes the piece, derives its name, syncs its edited payment list with the stored payments,
 * and computes totals, base-currency equivalents and a paid or pending status. Before a hard
 * remove it deletes the linked payments. After an add it re-links those payments to the saved
 * piece. After an add, update or remove it hands the piece to the business bean for propagation.
 * The before-add/update hook assumes the piece's period, piece type and referenced statuses all
 * resolve, since their Optionals are unwrapped with get().
 */
package net.obnevex.protos.customers.invoices.service.impl.interceptor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.banks.service.api.FncBanksModule;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.currencies.infra.model.FncCurrencyExchangeInfo;
import net.obnevex.protos.currencies.infra.model.FncCurrencyExchangeRequest;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyRef;
import net.obnevex.protos.currencies.service.api.FncCurrenciesModule;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiece;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiecePayment;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPieceType;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPiecePaymentQuery;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPiecePaymentRef;
import net.obnevex.protos.customers.invoices.service.api.InvcCustomerInvoicesModule;
import net.obnevex.protos.customers.invoices.service.impl.business.InvcCustomerPieceBusiness;
import net.obnevex.protos.invoices.infra.entity.InvcPaymentStatus;
import net.obnevex.protos.invoices.infra.entity.InvcPieceRow;
import net.obnevex.protos.invoices.infra.entity.InvcPieceStatus;
import net.obnevex.protos.invoices.infra.model.InvcPaymentStatusType;
import net.obnevex.protos.invoices.infra.model.InvcPieceDto;
import net.obnevex.protos.invoices.infra.model.InvcPieceStatusType;
import net.obnevex.protos.invoices.infra.model.InvcTaxSummaryDto;
import net.obnevex.protos.invoices.infra.model.InvcTaxSummaryDto2SummaryItem;
import net.obnevex.protos.invoices.infra.query.InvcPaymentStatusQuery;
import net.obnevex.protos.invoices.infra.query.InvcPieceStatusQuery;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentStatusRef;
import net.obnevex.protos.invoices.infra.ref.InvcPieceStatusRef;
import net.obnevex.protos.invoices.service.api.InvcInvoicesModule;
import net.obnevex.protos.modules.attachments.service.api.AppAttachmentUtils;
import net.obnevex.protos.modules.fncperiods.service.api.FncPeriodsModule;
import net.obnevex.protos.taxes.infra.model.AccTaxAmountEnum;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

import static net.obnevex.protos.core.infra.util.BigDecimals.of;

/**
 * Registered as the interceptor for InvcCustomerPiece entities of the CustomerInvoices module;
 * each annotated method below runs only in the phases listed on it.
 */
@AppEntityInterceptor(
        module = "CustomerInvoices",
        types = InvcCustomerPiece.class
)
@Component
public class InvcCustomerPieceInterceptor {
    @Autowired
    private InvcCustomerInvoicesModule customerInvoicesModule;
    @Autowired
    private InvcInvoicesModule invoicesModule;
    @Autowired
    private FncBanksModule banks;
    @Autowired
    private FncCurrenciesModule currencies;
    @Autowired
    private FncPeriodsModule periods;
    @Lazy
    @Autowired
    private InvcCustomerPieceBusiness customerPieceBusiness;

    /**
     * Runs before a piece is inserted or updated, and mutates the event's piece in place so that
     * the stored values are the derived ones.
     */
    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.BEFORE_ADD,
                    AppEntityInterceptorPhase.BEFORE_UPDATE
            }
    )

    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        InvcCustomerPiece invoice = (InvcCustomerPiece) event.getUserValue();
        Sudo.runPrivileged(() -> {
            // Finds or creates the period for the invoice date; get() throws
            // NoSuchElementException when no period comes back, aborting the save.
            invoice.setPeriod(periods.findOrCreatePeriodFor(invoice.getDate()).get().toRef());
        });
        invoice.setPeriod(periods.findOrCreatePeriodFor(invoice.getDate()).get().toRef());
        // A blank homeInstitution fails the save here, before any payment is written.
        NAssert.requireNamedNonBlank(invoice.getHomeInstitution(), "homeInstitution");
        // Rows are filled before the tax summary below reads them.
        for (InvcPieceRow row : invoice.getRows()) {
            row.fillNulls();
        }
        InvcPieceStatusRef status = invoice.getStatus();
        // statusType mirrors the referenced status; a null status gives a null type, while a ref
        // that does not resolve throws.
        InvcPieceStatus invcPieceStatus = status == null ? null : invoicesModule.findPieceStatusByRef(status).get();
        invoice.setStatusType(invcPieceStatus == null ? null : invcPieceStatus.getType());

        // The piece type must be set and must resolve; its kind is copied onto the piece and used
        // in the name.
        InvcCustomerPieceType t = customerInvoicesModule.findCustomerPieceTypeById(invoice.getPieceType().getId()).get();
        invoice.setPieceKind(t.getPieceKind());
        // The display name is customer name, kebab-cased kind and stripped reference. For example,
        // customer Alpha, kind SOME_KIND and reference " 42 " give "Alpha-some-kind-42". The live
        // customer is preferred to the snapshot.
        String c = invoice.getCustomer() != null ? invoice.getCustomer().getName()
                : (invoice.getCustomerSnapshot() != null ? invoice.getCustomerSnapshot().getName() : "");
        // An empty or missing customer name still yields a name, using the "<n/a>" placeholder.
        if (NBlankable.isBlank(c)) {
            c = "<n/a>";
        }
        c = NStringUtils.strip(c + "-" + NNameFormat.LOWER_KEBAB_CASE.format(invoice.getPieceKind().name())
                + "-" + NStringUtils.strip(invoice.getRefNumber())
        );
        invoice.setName(c);
        invoice.setPieceKind(t.getPieceKind());
        // A piece being added has no stored payments yet, so only updates query the payments
        // already linked to this piece.
        boolean addMode = event.getPhase() == AppEntityInterceptorPhase.BEFORE_ADD;
        List<InvcCustomerPiecePayment> oldPayments = addMode ? new ArrayList<>() :
                customerInvoicesModule.findCustomerPiecePaymentsByQuery(new InvcCustomerPiecePaymentQuery().whereCustomerPiece().is(invoice.toRef()));
        // Payments are keyed by id. Entries are removed as the snapshot matches them, so whatever
        // remains afterwards is stored but no longer listed. Collectors.toMap throws on duplicate
        // ids.
        Map<String, InvcCustomerPiecePayment> oldPaymentsMap = oldPayments.stream().collect(Collectors.toMap(x -> x.getId(), x -> x));
        // A non-null snapshot list is the edited payment set to reconcile. A null list means
        // payments were not edited, and refs are rebuilt from the stored ones.
        if (invoice.getPaymentsSnapshots() != null) {
            List<InvcCustomerPiecePayment> paymentsSnapshots = invoice.getPaymentsSnapshots();
            List<InvcCustomerPiecePayment> toAdd = new ArrayList<>();
            List<InvcCustomerPiecePayment> toRemove = new ArrayList<>();
            List<InvcCustomerPiecePayment> toUpdate = new ArrayList<>();
            for (InvcCustomerPiecePayment payment : paymentsSnapshots) {
                if (payment.getAttachments() == null) {
                    payment.setAttachments(new ArrayList<>());
                }
                // Attachments are normalized to a list, and the main attachment is re-chosen from
                // them at the event time.
                payment.setMainAttachment(
                        AppAttachmentUtils.revalidateAttachments(payment.getAttachments(),event.getNow()
                                )
                );
                // A payment without id is new; if it carries no meaningful data it is dropped
                // rather than inserted.
                if (NBlankable.isBlank(payment.getId())) {
                    if (isAlmostBlank(payment)) {
                        continue;
                    }
                    //add new
                    payment.setCustomerPiece(invoice.toRef());
                    payment.setHomeInstitution(invoice.getHomeInstitution());
                    toAdd.add(payment);
                } else {
                    //update or remove
                    if (isAlmostBlank(payment)) {
                        // A payment with an id but emptied fields is removed, but only if it was
                        // one of this piece's stored payments.
                        if (oldPaymentsMap.remove(payment.getId()) != null) {
                            toRemove.add(payment);
                        }
                    } else {
                        // Edited fields are copied onto the stored instance, so fields outside
                        // copyForUpdate keep their stored values. Ids not linked to this piece are
                        // ignored.
                        InvcCustomerPiecePayment oo = oldPaymentsMap.remove(payment.getId());
                        if (oo != null) {
                            copyForUpdate(payment, oo);
                            oo.setCustomerPiece(invoice.toRef());
                            oo.setHomeInstitution(invoice.getHomeInstitution());
                            // If the stored record has vanished since the query, its id is cleared
                            // and it is inserted again as new.
                            if (customerInvoicesModule.findCustomerPiecePaymentById(oo.getId()).isPresent()) {
                                toUpdate.add(oo);
                            } else {
                                oo.setId(null);
                                toAdd.add(oo);
                            }
                        }
                    }
                }
            }
            // Stored payments missing from the snapshot are removed as well.
            toRemove.addAll(oldPaymentsMap.values());
            // Only ids that still exist are passed to removal.
            String[] toRemoveOk = toRemove.stream().map(x -> x.getId()).filter(x -> customerInvoicesModule.findCustomerPiecePaymentById(x).isPresent()).toArray(String[]::new);
            customerInvoicesModule.removeCustomerPiecePayments(toRemoveOk);
            // Refs are collected in update-then-add order, after removals have been done.
            List<InvcCustomerPiecePaymentRef> paymentsRefs = new ArrayList<>();
            for (InvcCustomerPiecePayment a : toUpdate) {
                customerInvoicesModule.updateCustomerPiecePayment(a);
                paymentsRefs.add(a.toRef());
            }
            for (InvcCustomerPiecePayment a : toAdd) {
                customerInvoicesModule.addCustomerPiecePayment(a);
                paymentsRefs.add(a.toRef());
            }
            invoice.setPaymentsRefs(paymentsRefs);
            // Clearing the snapshots leaves only refs on the saved piece, so the next save sees a
            // null snapshot unless the caller sends one again.
            invoice.setPaymentsSnapshots(null);
        } else {
            invoice.setPaymentsRefs(oldPaymentsMap.values().stream().map(x -> x.toRef()).collect(Collectors.toList()));
        }
        // Totals come from the rows alone; the tax-free and net amounts become totalTaxFree and
        // total.
        InvcPieceDto d = new InvcPieceDto();
        d.setRows(Arrays.asList(invoice.getRows()));
        InvcTaxSummaryDto summary = customerInvoicesModule.evaluateCustomerInvoiceTaxSummary(d);
        invoice.setTotalTaxFree(of(summary.getTaxFreeAmount()));
        invoice.setTotal(of(summary.getNetAmount()));
        invoice.setSummary(summary);

        FncCurrencyRef currency = invoice.getCurrency();
        // The exchange info is created when absent so that the base currency and rate can be
        // stored on it.
        if (invoice.getCurrencyExchangeInfo() == null) {
            invoice.setCurrencyExchangeInfo(new FncCurrencyExchangeInfo());
        }
        FncCurrencyRef bcurrency = invoice.getCurrencyExchangeInfo().getBaseCurrency();
        // The base currency defaults to the currencies module's base currency, and the invoice
        // currency defaults to that base.
        if (bcurrency == null) {
            bcurrency = currencies.findBaseCurrency().toRef();
            invoice.getCurrencyExchangeInfo().setBaseCurrency(bcurrency);
        }
        if (currency == null) {
            currency = bcurrency;
            invoice.setCurrency(bcurrency);
        }
        BigDecimal exchangeRate = of(invoice.getCurrencyExchangeInfo().getExchangeRate());
        // A rate of zero or less counts as unset. It is looked up from the invoice currency to the
        // base at the value date, falls back to 1 if still not positive, and is then stored. For
        // example, a net of 100 at rate 3.2 gives totalEq 320.
        if (exchangeRate.compareTo(BigDecimal.ZERO) <= 0) {
            exchangeRate = currencies.findExchangeRateValue(new FncCurrencyExchangeRequest()
                    .setFrom(currency)
                    .setTo(bcurrency)
                    .setValueDate(invoice.getCurrencyExchangeInfo().getValueDate())
            );
            if (exchangeRate.compareTo(BigDecimal.ZERO) <= 0) {
                exchangeRate = BigDecimal.ONE;
            }
            invoice.getCurrencyExchangeInfo().setExchangeRate(exchangeRate);
        }
        invoice.setTotalTaxFreeEq(of(summary.getTaxFreeAmount()).multiply(exchangeRate));
        invoice.setTotalEq(summary.getNetAmount().multiply(exchangeRate));
        for (InvcTaxSummaryDto2SummaryItem item : summary.getItems()) {
            if (item.getType() == AccTaxAmountEnum.TAX_AMOUNT) {
            }
        }
        // The piece's own attachments get the same normalization as each payment's attachments.
        if (invoice.getAttachments()==null){
            invoice.setAttachments(new ArrayList<>());
        }
        invoice.setMainAttachment(
                        AppAttachmentUtils.revalidateAttachments(invoice.getAttachments(),event.getNow()
                                )
        );
        invoice.fillNulls();

        //handle payment...
        List<InvcPaymentStatus> payedPaymentStatuses = invoicesModule.findPaymentStatusByQuery(new InvcPaymentStatusQuery().wherePaymentType().is(InvcPaymentStatusType.PAID));
        InvcPaymentStatusRef payedPaymentStatus = null;
        if (payedPaymentStatuses != null && !payedPaymentStatuses.isEmpty()) {
            payedPaymentStatus = payedPaymentStatuses.get(0).toRef();
        }
        BigDecimal totalPayed = BigDecimal.ZERO;
        if (payedPaymentStatus != null) {
            // Sums the values of linked payments whose status id equals that PAID status; refs
            // that no longer resolve are skipped.
            for (InvcCustomerPiecePaymentRef ref : invoice.getPaymentsRefs()) {
                InvcCustomerPiecePayment payment = customerInvoicesModule.findCustomerPiecePaymentById(ref.getId()).orElse(null);
                if (payment != null && payment.getPaymentStatus() != null && payment.getPaymentStatus().getId().equals(payedPaymentStatus.getId())) {
                    totalPayed = totalPayed.add(payment.getValue());
                }
            }
            List<InvcPieceStatus> payedStatuses = invoicesModule.findPieceStatusesByQuery(new InvcPieceStatusQuery().whereInvoiceStatus().is(InvcPieceStatusType.PAID));
            InvcPieceStatusRef payedStatus = null;
            if (payedStatuses != null && !payedStatuses.isEmpty()) {
                payedStatus = payedStatuses.get(0).toRef();
            }
            // The paid status is set when the difference rounds to zero. For a total of 100.00,
            // paid 99.60 gives -0.40, which rounds to 0, so the piece is paid; paid 99.40 gives
            // -0.60, which rounds to -1, so it is not. Otherwise the existing status is kept.
            if (payedStatus != null && (Math.round(totalPayed.subtract(invoice.getTotal()).doubleValue())) == 0) {
                invoice.setStatus(payedStatus);
            }
        }
        //set pending by default
        List<InvcPieceStatus> pendingStatuses = invoicesModule.findPieceStatusesByQuery(new InvcPieceStatusQuery().whereInvoiceStatus().is(InvcPieceStatusType.PENDING));
        InvcPieceStatusRef pendingStatus = null;
        if (pendingStatuses != null && !pendingStatuses.isEmpty()) {
            pendingStatus = pendingStatuses.get(0).toRef();
        }
        if (invoice.getStatus() == null) {
            invoice.setStatus(pendingStatus);
        }
    }

    /**
     * Runs before a hard delete of a piece and deletes the payments linked to it.
     */
    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.BEFORE_HARD_REMOVE
            }
    )
    public void onBeforeRemove(AppInterceptorEvent event) {
        InvcCustomerPiece invoice = (InvcCustomerPiece) event.getUserValue();
        List<InvcCustomerPiecePaymentRef> paymentRefs = invoice.getPaymentsRefs();
        List<InvcCustomerPiecePayment> payments = new ArrayList<>();
        // All payments are loaded before any is deleted, so a ref that fails to resolve throws
        // before anything is removed.
        for (InvcCustomerPiecePaymentRef invoicePaymentsRef : paymentRefs) {
            InvcCustomerPiecePayment payment = customerInvoicesModule.findCustomerPiecePaymentById(invoicePaymentsRef.getId()).get();
            payments.add(payment);
        }
        for (InvcCustomerPiecePayment payment : payments) {
            customerInvoicesModule.removeCustomerPiecePayments(new String[]{payment.getId()});
        }
    }

    /**
     * Runs after insertion and saves every linked payment again, with customerPiece set to the ref
     * of the added piece.
     */
    @AppEntityInterceptor(phases = AppEntityInterceptorPhase.AFTER_ADD)
    public void onAfterAdd(AppInterceptorEvent event) {
        InvcCustomerPiece invoice = (InvcCustomerPiece) event.getUserValue();
        List<InvcCustomerPiecePaymentRef> previousInvoicePaymentsRefs = invoice.getPaymentsRefs();
        List<InvcCustomerPiecePayment> payments = new ArrayList<>();
        // Payments are fetched first, and get() throws if one is missing, before any update is
        // issued.
        if (!previousInvoicePaymentsRefs.isEmpty()) {
            for (InvcCustomerPiecePaymentRef previousInvoicePaymentsRef : previousInvoicePaymentsRefs) {
                InvcCustomerPiecePayment payment = customerInvoicesModule.findCustomerPiecePaymentById(previousInvoicePaymentsRef.getId()).get();
                payments.add(payment);
            }
            for (InvcCustomerPiecePayment currentPayment : payments) {
                currentPayment.setCustomerPiece(invoice.toRef());
                customerInvoicesModule.updateCustomerPiecePayment(currentPayment);
            }
        }
    }

    /**
     * After any insert or update, propagation of the saved piece is delegated to the business
     * bean.
     */
    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.AFTER_ADD,
                    AppEntityInterceptorPhase.AFTER_UPDATE
            }
    )
    public void onAfterAddOrUpdate2(AppInterceptorEvent event) {
        InvcCustomerPiece invoice = (InvcCustomerPiece) event.getUserValue();
        customerPieceBusiness.propagateUpdateInvoice(invoice);
    }

    /**
     * Soft and hard removals both trigger the removal propagation.
     */
    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.AFTER_HARD_REMOVE,
                    AppEntityInterceptorPhase.AFTER_SOFT_REMOVE
            }
    )
    public void onAfterRemove(AppInterceptorEvent event) {
        InvcCustomerPiece invoice = (InvcCustomerPiece) event.getUserValue();
        customerPieceBusiness.propagateRemoveInvoice(invoice);
    }

    /**
     * Copies only the user-editable payment fields. The id, customerPiece and homeInstitution are
     * left out, and the caller sets the last two.
     */
    private void copyForUpdate(InvcCustomerPiecePayment from, InvcCustomerPiecePayment to) {
        to.setAttachments(from.getAttachments());
        to.setMainAttachment(from.getMainAttachment());
        to.setDate(from.getDate());
        to.setName(from.getName());
        to.setPaymentMethod(from.getPaymentMethod());
        to.setPaymentStatus(from.getPaymentStatus());
        to.setSupportingDocumentKey(from.getSupportingDocumentKey());
        to.setSupportingDocumentValue(from.getSupportingDocumentValue());
        to.setSupportProof(from.getSupportProof());
        to.setLongName(from.getLongName());
        to.setObservations(from.getObservations());
        to.setShortName(from.getShortName());
        to.setValue(from.getValue());
    }

    /**
     * Returns false as soon as one meaningful field is set. A null payment, or one whose only data
     * is a zero value, counts as blank: value 0 alone returns true, while value 0 plus a date
     * returns false.
     */
    private boolean isAlmostBlank(InvcCustomerPiecePayment payment) {
        if (payment == null) {
            return true;
        }
        if (payment.getAttachments() != null && !payment.getAttachments().isEmpty()) {
            return false;
        }
        if (!NBlankable.isBlank(payment.getPaymentMethod())) {
            return false;
        }
        if (!NBlankable.isBlank(payment.getValue()) && !BigDecimals.isZero(payment.getValue())) {
            return false;
        }
        if (!NBlankable.isBlank(payment.getDate())) {
            return false;
        }
        if (!NBlankable.isBlank(payment.getName())) {
            return false;
        }
        if (!NBlankable.isBlank(payment.getSupportingDocumentKey())) {
            return false;
        }
        if (!NBlankable.isBlank(payment.getSupportProof())) {
            return false;
        }
        if (!NBlankable.isBlank(payment.getPaymentMethod())) {
            return false;
        }
        if (!NBlankable.isBlank(payment.getPaymentStatus())) {
            return false;
        }
        return true;
    }
}
