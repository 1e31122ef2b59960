/*
 * Prepares supplier pieces around persistence events. Before an add or update it sets the fiscal
 * period, piece kind and display name, turns the editable payment snapshots into stored payment
 * records plus refs, and recomputes totals and base-currency equivalents from the rows. Before a
 * hard remove it deletes the linked payments, and after an add it points those payments at the new
 * piece. After an add, update or remove it passes the piece to the business service. The before
 * and after hooks share no state except the piece's own fields, chiefly paymentsRefs.
 */
package net.obnevex.protos.suppliers.invoices.service.impl.interceptor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.currencies.infra.model.FncCurrencyExchangeInfo;
import net.obnevex.protos.currencies.infra.model.FncCurrencyExchangeRequest;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyRef;
import net.obnevex.protos.currencies.service.api.FncCurrenciesModule;
import net.obnevex.protos.invoices.infra.model.InvcPieceDto;
import net.obnevex.protos.invoices.infra.model.InvcTaxSummaryDto;
import net.obnevex.protos.invoices.infra.model.InvcTaxSummaryDto2SummaryItem;
import net.obnevex.protos.modules.attachments.infra.model.FsAttachment;
import net.obnevex.protos.modules.attachments.service.api.AppAttachmentUtils;
import net.obnevex.protos.modules.fncperiods.service.api.FncPeriodsModule;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPiece;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPiecePayment;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPieceType;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPiecePaymentQuery;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPiecePaymentRef;
import net.obnevex.protos.suppliers.invoices.service.api.InvcSupplierInvoicesModule;
import net.obnevex.protos.suppliers.invoices.service.impl.business.InvcSupplierPieceBusiness;
import net.obnevex.protos.taxes.infra.model.AccTaxAmountEnum;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * Registers the class for InvcSupplierPiece events in the "SupplierInvoices" module; each
 * annotated method below names the phases it runs in.
 */
@AppEntityInterceptor(module = "SupplierInvoices", types = InvcSupplierPiece.class)
@Component
public class InvcSupplierPieceInterceptor {
    @Autowired
    private InvcSupplierInvoicesModule invoicesModule;
    @Autowired
    private FncCurrenciesModule currencies;
    @Autowired
    private FncPeriodsModule periods;
    /**
     * Injected as a lazy proxy, so the business bean is resolved only when first called.
     */
    @Autowired
    @Lazy
    private InvcSupplierPieceBusiness supplierPieceBusiness;

    /**
     * resolves period, piece kind and name, synchronizes payments
     * and recomputes totals before the piece is stored
     *
     * @param event
     */
    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE})
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        InvcSupplierPiece invoice = event.getUserValue();
        // The period comes from the piece date on every add and update, and the periods module
        // creates it when none exists yet.
        invoice.setPeriod(
                periods.findOrCreatePeriodFor(invoice.getDate()).get().toRef()
        );
        NAssert.requireNamedNonBlank(invoice.getHomeInstitution(), "homeInstitution");
        NAssert.requireNamedNonBlank(invoice.getPieceType(), "piece-type");
        // Looks up by id first and falls back to the name, so a type reference that carries only a
        // name still resolves; the kind copied from the type overrides whatever kind the client
        // sent.
        InvcSupplierPieceType t = invoicesModule.findSupplierPieceTypeById(invoice.getPieceType().getId()).orNull();
        if (t == null) {
            t = invoicesModule.findSupplierPieceTypeByName(invoice.getPieceType().getName()).get();
        }
        invoice.setPieceKind(t.getPieceKind());
        // The name prefix is taken from the linked supplier, else from the supplier snapshot, else
        // blank, and a blank prefix becomes "<n/a>".
        String c = invoice.getSupplier() != null ? invoice.getSupplier().getName()
                : (invoice.getSupplierSnapshot() != null ? invoice.getSupplierSnapshot().getName() : "");
        if (NBlankable.isBlank(c)) {
            c = "<n/a>";
        }
        // Example: supplier "Nova", a kind named X_Y and ref number " 42 " give "Nova-x-y-42",
        // with the kind passed through LOWER_KEBAB_CASE and the ref number stripped.
        c = NStringUtils.strip(c + "-" + NNameFormat.LOWER_KEBAB_CASE.format(invoice.getPieceKind().name())
                + "-" + NStringUtils.strip(invoice.getRefNumber()));
        invoice.setName(c);
        invoice.setPieceKind(t.getPieceKind());
        // On add the piece has no stored payments, so no query is run; on update the payments
        // stored for this piece are the baseline for the diff below.
        boolean addMode = event.getPhase() == AppEntityInterceptorPhase.BEFORE_ADD;
        List<InvcSupplierPiecePayment> oldPayments =
                addMode ? new ArrayList<>() :
                        invoicesModule.findSupplierPiecePaymentsByQuery(
                                new InvcSupplierPiecePaymentQuery().whereSupplierPiece().is(invoice.toRef())
                        );
        // Keyed by id, and Collectors.toMap throws IllegalStateException on a duplicate key.
        // Entries are removed as snapshots match them, so whatever remains afterwards are stored
        // payments the client no longer sent.
        Map<String, InvcSupplierPiecePayment> oldPaymentsMap = oldPayments
                .stream().collect(Collectors.toMap(x -> x.getId(), Function.identity()));
        // A null snapshot list means payments were not sent, so the stored set is kept; a non-null
        // list, even an empty one, is taken as the complete desired set.
        if (invoice.getPaymentsSnapshots() != null) {
            List<InvcSupplierPiecePayment> paymentsSnapshots = invoice.getPaymentsSnapshots();
            List<InvcSupplierPiecePayment> toAdd = new ArrayList<>();
            List<InvcSupplierPiecePayment> toRemove = new ArrayList<>();
            List<InvcSupplierPiecePayment> toUpdate = new ArrayList<>();
            for (InvcSupplierPiecePayment payment : paymentsSnapshots) {
                if (payment.getAttachments() == null) {
                    payment.setAttachments(new ArrayList<>());
                }
                // The attachment list is made non-null first so revalidation always has a list;
                // the main attachment is then recomputed as of the event time.
                payment.setMainAttachment(AppAttachmentUtils.revalidateAttachments(payment.getAttachments(), event.getNow()));
                // A payment without an id is new and is stored only if it carries data, so empty
                // form rows are dropped.
                if (NBlankable.isBlank(payment.getId())) {
                    //add if present
                    if (isAlmostBlank(payment)) {
                        // ignore
                    } else {
                        payment.setSupplierPiece(invoice.toRef());
                        payment.setHomeInstitution(invoice.getHomeInstitution());
                        toAdd.add(payment);
                    }
                } else {
                    // A payment with an id is acted on only if it is in this piece's baseline, so
                    // a snapshot carrying another piece's payment id changes nothing.
                    if (isAlmostBlank(payment)) {
                        //remove if previously present as non blank
                        if (oldPaymentsMap.remove(payment.getId()) != null) {
                            toRemove.add(payment);
                        }
                    } else {
                        // The editable fields are copied onto the stored instance instead of
                        // saving the snapshot, so fields outside copyForUpdate keep their stored
                        // values; piece and institution are set again.
                        InvcSupplierPiecePayment oo = oldPaymentsMap.remove(payment.getId());
                        if (oo != null) {
                            copyForUpdate(payment, oo);
                            oo.setSupplierPiece(invoice.toRef());
                            oo.setHomeInstitution(invoice.getHomeInstitution());
                            toUpdate.add(oo);
                        }
                    }
                }
            }
            // Stored payments that no snapshot matched are deleted along with those blanked out.
            toRemove.addAll(oldPaymentsMap.values());
            // Removals run before updates and additions; the new ref list holds updated payments
            // first, then added ones.
            invoicesModule.removeSupplierPiecePayments(toRemove.stream().map(x -> x.getId()).toArray(String[]::new));
            List<InvcSupplierPiecePaymentRef> paymentsRefs = new ArrayList<>();
            for (InvcSupplierPiecePayment a : toUpdate) {
                invoicesModule.updateSupplierPiecePayment(a);
                paymentsRefs.add(a.toRef());
            }
            for (InvcSupplierPiecePayment a : toAdd) {
                invoicesModule.addSupplierPiecePayment(a);
                paymentsRefs.add(a.toRef());
            }
            // Snapshots are cleared once synced, so only the refs stay on the piece.
            invoice.setPaymentsRefs(paymentsRefs);
            invoice.setPaymentsSnapshots(null);
        } else {
            // Without snapshots the refs are rebuilt from the stored payments, which gives an
            // empty list in add mode.
            invoice.setPaymentsRefs(oldPaymentsMap.values().stream().map(x -> x.toRef())
                    .collect(Collectors.toList()));
        }

        //Update totals
        if (true) {
            // Totals are recomputed from the rows on every save through the module's tax summary,
            // so totals sent by the client are overwritten.
            InvcPieceDto d=new InvcPieceDto();
            d.setRows(Arrays.asList(invoice.getRows()));
            InvcTaxSummaryDto summary = invoicesModule.evaluateSupplierInvoiceTaxSummary(d);
            // This is the value in the piece currency; the converted one goes to totalTaxFreeEq
            // further down.
            invoice.setTotalTaxFree(BigDecimals.of(summary.getTaxFreeAmount()));
            invoice.setTotal(BigDecimals.of(summary.getNetAmount()));
            invoice.setSummary(summary);

            // Exchange info and its base currency are filled in first; a piece with no currency
            // then takes the base currency, so its rate lookup runs from base to base.
            FncCurrencyRef currency = invoice.getCurrency();
            if (invoice.getCurrencyExchangeInfo() == null) {
                invoice.setCurrencyExchangeInfo(new FncCurrencyExchangeInfo());
            }

            FncCurrencyRef bcurrency = invoice.getCurrencyExchangeInfo().getBaseCurrency();
            if (bcurrency == null) {
                bcurrency = currencies.findBaseCurrency().toRef();
                invoice.getCurrencyExchangeInfo().setBaseCurrency(bcurrency);
            }
            if (currency == null) {
                currency = bcurrency;
                invoice.setCurrency(bcurrency);
            }

            // A stored positive rate is kept. Zero or negative triggers a lookup at the value
            // date, and if that also yields zero or less the rate falls back to 1, making the
            // equivalents equal the piece-currency amounts. The rate found is stored, so later
            // saves reuse it.
            BigDecimal exchangeRate = BigDecimals.of(invoice.getCurrencyExchangeInfo().getExchangeRate());
            if (exchangeRate.compareTo(BigDecimal.ZERO) <= 0) {
                exchangeRate = currencies.findExchangeRateValue(
                        new FncCurrencyExchangeRequest()
                                .setFrom(currency)
                                .setTo(bcurrency)
                                .setValueDate(
                                        invoice.getCurrencyExchangeInfo().getValueDate()
                                ));
                if (exchangeRate.compareTo(BigDecimal.ZERO) <= 0) {
                    exchangeRate = BigDecimal.ONE;
                }
                invoice.getCurrencyExchangeInfo().setExchangeRate(exchangeRate);
            }
            // Example: a tax-free amount of 100 at rate 3.2 stores a totalTaxFreeEq of 320.
            invoice.setTotalTaxFreeEq(BigDecimals.of(summary.getTaxFreeAmount()).multiply(exchangeRate));
            // Example: a net amount of 118 at rate 3.2 stores a totalEq of 377.6.
            invoice.setTotalEq(summary.getNetAmount().multiply(exchangeRate));
            for (InvcTaxSummaryDto2SummaryItem item : summary.getItems()) {
                if (item.getType() == AccTaxAmountEnum.TAX_AMOUNT) {
                }
            }
        }

        // A piece without a main attachment gets an empty FsAttachment; otherwise the main
        // attachment is recomputed from the piece's attachments at event time.
        if (invoice.getMainAttachment() == null) {
            FsAttachment atta = new FsAttachment();
            invoice.setMainAttachment(atta);
        } else {
            invoice.setMainAttachment(AppAttachmentUtils.revalidateAttachments(invoice.getAttachments(),
                    event.getNow()));
        }
        // Runs last, after every derived field above has been set.
        invoice.fillNulls();
    }

    /**
     * Only hard removes delete payments; soft removes leave them in place. Every referenced
     * payment is loaded first and then deleted one id at a time.
     */
    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.BEFORE_HARD_REMOVE})
    public void onBeforeRemove(AppInterceptorEvent event) {
        InvcSupplierPiece invoice = event.getUserValue();
        List<InvcSupplierPiecePaymentRef> paymentRefs = invoice.getPaymentsRefs();
        List<InvcSupplierPiecePayment> payments = new ArrayList<>();
        for (InvcSupplierPiecePaymentRef invoicePaymentsRef : paymentRefs) {
            InvcSupplierPiecePayment payment = invoicesModule.findSupplierPiecePaymentById(
                    invoicePaymentsRef.getId()
            ).get();
            payments.add(payment);
        }
        for (InvcSupplierPiecePayment payment : payments) {
            invoicesModule.removeSupplierPiecePayments(new String[]{payment.getId()});
        }
    }

    /**
     * links the referenced payments to the newly added supplier piece
     * @param event
     */
    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.AFTER_ADD})
    public void onAfterAdd(AppInterceptorEvent event) {
        // After the add the piece is stored, so each payment listed in paymentsRefs is reloaded,
        // pointed at invoice.toRef() and saved again; the before-add step had set that reference
        // before the piece was stored.
        InvcSupplierPiece invoice = event.getUserValue();
        List<InvcSupplierPiecePaymentRef> previousInvoicePaymentsRefs = invoice.getPaymentsRefs();
        List<InvcSupplierPiecePayment> payments = new ArrayList<>();
        if (!previousInvoicePaymentsRefs.isEmpty()) {
            for (InvcSupplierPiecePaymentRef previousInvoicePaymentsRef : previousInvoicePaymentsRefs) {
                InvcSupplierPiecePayment payment = invoicesModule.findSupplierPiecePaymentById(
                        previousInvoicePaymentsRef.getId()
                ).get();
                payments.add(payment);
            }
            for (InvcSupplierPiecePayment currentPayment : payments) {
                currentPayment.setSupplierPiece(invoice.toRef());
                invoicesModule.updateSupplierPiecePayment(currentPayment);
            }
        }
    }

    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.AFTER_ADD, AppEntityInterceptorPhase.AFTER_UPDATE})
    public void onAfterAddOrUpdate2(AppInterceptorEvent event) {
        InvcSupplierPiece invoice = event.getUserValue();
        // Runs after both adds and updates, handing the saved piece to the business service's
        // update propagation.
        supplierPieceBusiness.propagateUpdateInvoice(invoice);
    }

    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.AFTER_HARD_REMOVE, AppEntityInterceptorPhase.AFTER_SOFT_REMOVE})
    public void onAfterRemove(AppInterceptorEvent event) {
        InvcSupplierPiece invoice = event.getUserValue();
        // Runs for both hard and soft removes, while payment deletion in onBeforeRemove happens
        // only for hard removes.
        supplierPieceBusiness.propagateRemoveInvoice(invoice);
    }

    /**
     * Copies only the user-editable fields; id, supplier piece and home institution are left as
     * stored, and the caller sets the last two.
     */
    private void copyForUpdate(InvcSupplierPiecePayment from, InvcSupplierPiecePayment to) {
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
     * A payment counts as almost blank when it has no attachments, no method, date, name,
     * supporting document key, proof or status, and a value that is blank or zero; null also
     * counts. Example: a row holding only a value of 0 is blank, while a row holding only a date
     * is not.
     */
    private boolean isAlmostBlank(InvcSupplierPiecePayment payment) {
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
