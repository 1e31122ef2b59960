/*
 * Builds monthly contract invoices and emails them. generateInvoice refuses a contract that
 * already has an invoice from the last 30 days. It then builds an invoice piece whose rows come
 * from generateRowsForInvoice, stores it, renders its document and mails that document to each
 * recipient. generateRowsForInvoice groups the contract's subscriptions by product and prices each
 * group with the month fraction from calculateProratedQuantityFor1Type, which drops suspended days
 * and days outside the contract. sendReminder re-renders a stored piece and resends it with a
 * reminder subject. onSendInvoiceEmail is the shared mail step and logs failures instead of
 * throwing them.
 */
package net.obnevex.protos.veoni.service.impl.business;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.customers.infra.entity.InvcCustomer;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiece;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceRef;
import net.obnevex.protos.customers.invoices.service.api.InvcCustomerInvoicesModule;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;
import net.obnevex.protos.extensions.share.infra.AppEmailBuilder;
import net.obnevex.protos.extensions.share.service.api.AppShareModule;
import net.obnevex.protos.institutions.infra.query.AppHomeInstitutionQuery;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.invoices.infra.entity.InvcPieceRow;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;
import net.obnevex.protos.invoices.infra.model.InvcPieceStatusType;
import net.obnevex.protos.invoices.infra.query.InvcPieceStatusQuery;
import net.obnevex.protos.invoices.infra.ref.InvcPieceStatusRef;
import net.obnevex.protos.invoices.service.api.InvcInvoicesModule;
import net.obnevex.protos.modules.products.infra.entity.InvrProduct;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.modules.products.service.api.InvrProductsModule;
import net.obnevex.protos.veoni.infra.entity.VeoContractInvoice;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContract;
import net.obnevex.protos.veoni.infra.entity.VeoSubscription;
import net.obnevex.protos.veoni.infra.entity.VeoSubscriptionSuspension;
import net.obnevex.protos.veoni.infra.entity.VeoSubscriptionType;
import net.obnevex.protos.veoni.infra.query.VeoContractInvoiceQuery;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionQuery;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionSuspensionQuery;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;
import net.obnevex.protos.veoni.service.impl.entity.VeoContractInvoiceService;
import net.obnevex.protos.veoni.service.impl.entity.VeoCustomerContractService;
import net.obnevex.protos.veoni.service.impl.entity.VeoSubscriptionService;
import net.obnevex.protos.veoni.service.impl.entity.VeoSubscriptionSuspensionService;
import net.obnevex.protos.veoni.service.impl.entity.VeoSubscriptionTypeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class VeoInvoiceBusiness {
    @Autowired
    private InvcCustomersModule customersModule;

    @Autowired
    private InvcCustomerInvoicesModule customerInvoicesModule;
    @Autowired
    private InvcInvoicesModule invcInvoicesModule;
    @Autowired
    private AppInstitutionsModule homeInstitutionModule;

    @Autowired
    private InvrProductsModule productsModule;

    @Autowired
    private AppShareModule shareModule;

    @Autowired
    private VeoCustomerContractService customerContractService;
    @Autowired
    private VeoContractInvoiceService contractInvoiceService;
    @Autowired
    private VeoSubscriptionService subscriptionService;
    @Autowired
    private VeoSubscriptionTypeService subscriptionTypeService;
    @Autowired
    private VeoSubscriptionSuspensionService subscriptionSuspensionService;


    public Boolean generateInvoice(VeoCustomerContractRef contractRef) {

        VeoCustomerContract contract = customerContractService.findCustomerContractByRef(contractRef).get();

        // Takes the first status whose invoice status type is PENDING; get(0) throws when the
        // query returns none.
        InvcPieceStatusRef pendingStatus = invcInvoicesModule.findPieceStatusRefsByQuery(
                new InvcPieceStatusQuery().whereInvoiceStatus().eq(InvcPieceStatusType.PENDING)
        ).get(0);


        // Any invoice of this contract dated fewer than 30 days before today counts as existing;
        // for example, one dated 29 days ago blocks generation and one dated 30 days ago does not.
        // A future-dated invoice gives a negative difference and also blocks.
        List<VeoContractInvoice> alreadyExisting = contractInvoiceService.findContractInvoicesByQuery(new VeoContractInvoiceQuery().whereContract().is(contractRef))
                .stream().filter(x -> ChronoUnit.DAYS.between(x.getDate(), LocalDate.now()) < 30).toList();

        if (!alreadyExisting.isEmpty()) {
            throw new RuntimeException("There is already an existing Invoice for customer " + contract.getCustomer());
        }

        LocalDate localDate = LocalDate.now();
        // Midnight of today in the server's default zone. The same instant becomes both the
        // invoice date and the due date, so the invoice is due on the day it is issued.
        Instant localInstant = localDate.atStartOfDay(ZoneId.systemDefault()).toInstant();


        InvcCustomerPiece customerInvoice = new InvcCustomerPiece();

        InvcCustomer customer = customersModule.findCustomerById(contract.getCustomer().getId()).get();

        // Rows are priced with today's date, so proration covers the current calendar month.
        customerInvoice.setRows(generateRowsForInvoice(contract, localDate));
        customerInvoice.setCustomer(customer.toRef());
        customerInvoice.setCustomerSnapshot(customer);

        customerInvoice.setStatus(pendingStatus);
        customerInvoice.setPieceKind(InvcPieceKind.INVOICE);
        customerInvoice.setDate(localInstant);
        customerInvoice.setDueDate(localInstant);
        customerInvoice.setLastValidDate(null);
        customerInvoice.setHomeInstitution(homeInstitutionModule.findHomeInstitutionRefsByQuery(new AppHomeInstitutionQuery()).get(0));

        // Reserves the next reference number for the INVOICE kind; the plain number is then copied
        // from that info onto the piece.
        customerInvoice.setRefNumberInfo(customerInvoicesModule.nextCustomerPieceRefNumber(InvcPieceKind.INVOICE));
        customerInvoice.setRefNumber(customerInvoice.getRefNumberInfo().getRefNumber());
        customerInvoice.setInstitution(customer.getInstitution());
        // The piece type is found by the kind name in lower kebab case; for example, INVOICE
        // becomes "invoice".
        customerInvoice.setPieceType(customerInvoicesModule.findCustomerPieceTypeByShortName(NNameFormat.LOWER_KEBAB_CASE.format(InvcPieceKind.INVOICE.name())).get().toRef());

        // This status replaces the one set earlier, so the piece is stored with the status named
        // "En attente".
        InvcPieceStatusRef status = invcInvoicesModule.findPieceStatusRefByName("En attente").get();
        customerInvoice.setStatus(status);
        // The piece is added before rendering, because generateCustomerPiece works from the
        // piece's ref rather than from the object.
        customerInvoicesModule.addCustomerPiece(customerInvoice);

        FsResource fsResource = customerInvoicesModule.generateCustomerPiece(customerInvoice.toRef());

        // Each address gets its own email with the same attachment. The first goes to the billing
        // email of the customer's institution snapshot, then one goes to each CC address and one
        // to each CCI address. Empty prefix and header give the plain invoice subject and body.
        onSendInvoiceEmail(customerInvoice, fsResource, "", "", customer.getInstitutionSnapshot().getBillingEmail());
        for (String s : contract.getBillingMailCc()) {
            onSendInvoiceEmail(customerInvoice, fsResource, "", "", s);
        }
        for (String s : contract.getBillingMailCci()) {
            onSendInvoiceEmail(customerInvoice, fsResource, "", "", s);
        }

        // Returns true whenever no exception escaped; email failures are logged inside
        // onSendInvoiceEmail and do not change the result.
        return true;
    }

    /**
     * Re-renders the document from the stored piece, so the attachment reflects its current data.
     * Only the billing email from the piece's customer snapshot is mailed, not the contract's CC
     * or CCI lists.
     */
    public Boolean sendReminder(InvcCustomerPieceRef ref) {
        FsResource fsResource = customerInvoicesModule.generateCustomerPiece(ref);
        InvcCustomerPiece customerPiece = customerInvoicesModule.findCustomerPieceById(ref.getId()).get();

        onSendInvoiceEmail(customerPiece, fsResource, "Reminder ", "C'est un gentil rappel ", customerPiece.getCustomerSnapshot().getInstitutionSnapshot().getBillingEmail());

        return true;
    }


    /**
     * Produces one row per distinct product among the contract's subscriptions. Quantity is the
     * prorated month fraction times the number of subscriptions, and the row price is that
     * quantity times the type price. For example, 3 subscriptions at price 20 with fraction 0.50
     * give quantity 1.50 and price 30.00. A contract without subscriptions yields an empty array.
     */
    public InvcPieceRow[] generateRowsForInvoice(VeoCustomerContract contract, LocalDate localDate) {
        List<InvcPieceRow> rowsList = new ArrayList<>();
        List<VeoSubscription> fleetList = subscriptionService.findSubscriptionsByQuery(new VeoSubscriptionQuery().whereContract().is(contract.toRef()));

        // we want to find the product types and their matching subscriptions, get prorated subscription quantity and generate an invoice row per product type
        Map<InvrProductRef, List<VeoSubscription>> listOfFleets = fleetList.stream().collect(Collectors.groupingBy(subscription -> subscriptionTypeService.findSubscriptionTypeById(subscription.getSubscriptionType().getId()).get().getProduct()));
        // groupingBy gives no ordering guarantee, so the order of rows on the invoice is not
        // defined.
        for (Map.Entry<InvrProductRef, List<VeoSubscription>> item : listOfFleets.entrySet()) {
            InvrProduct product = productsModule.findProductById(item.getKey().getId()).get();
            // as we get 1 row per product, subscriptions of different subscription types sharing the same product are merged into one row.

            InvcPieceRow productPieceRow = new InvcPieceRow();
            productPieceRow.setProduct(product.toRef());
            productPieceRow.setName(item.getKey().getName());
            int quantity = item.getValue().size();
            // Price and suspensions come from the type of the group's first subscription and are
            // applied to every subscription in the group, including those of other types sharing
            // the product.
            VeoSubscriptionType subscriptionType = subscriptionTypeService.findSubscriptionTypeById(item.getValue().get(0).getSubscriptionType().getId()).get();
            BigDecimal proratedQuantity = calculateProratedQuantityFor1Type(contract, localDate, subscriptionType);
            // For example, a fraction of 0.50 for 3 subscriptions becomes 1.50.
            proratedQuantity = proratedQuantity.multiply(BigDecimal.valueOf(quantity));
            BigDecimal calculatedPrice = subscriptionType.getPrice().multiply(proratedQuantity);
            productPieceRow.setTaxFreePrice(calculatedPrice);
            productPieceRow.setUnitTaxFreePrice(subscriptionType.getPrice());
            productPieceRow.setQuantity(BigDecimals.of(proratedQuantity));
            rowsList.add(productPieceRow);
        }

        return rowsList.toArray(new InvcPieceRow[0]);
    }

    /**
     * Returns the billed fraction of the generation month, rounded to 2 decimals. Suspended days
     * of this contract and subscription type are removed, and so are the days before the contract
     * start or after its end when those fall in this month. For example, in a 30-day month with a
     * 5-day suspension and a start on the 11th, the result is (30 - 5 - 10) / 30 = 0.50.
     */
    public BigDecimal calculateProratedQuantityFor1Type(VeoCustomerContract contract, LocalDate generationDate, VeoSubscriptionType subscriptionType) {

        int billableDays;
        // start and end prorata are the days of contract validity, generation date is the one of the invoice generation
        LocalDate startLocalDate = contract.getStartDate().atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate endLocalDate = contract.getEndDate().atZone(ZoneId.systemDefault()).toLocalDate();

        // Ranges from 28 to 31 and is the denominator of the fraction.
        int lengthOfMonth = generationDate.lengthOfMonth();

        // days to bill are the days of the month minus the suspended days of this subscription type within the month, then adjusted by the contract start and end
        List<VeoSubscriptionSuspension> subscriptionSuspensionList = subscriptionSuspensionService.findSubscriptionSuspensionsByQuery(new VeoSubscriptionSuspensionQuery().whereContract().is(contract.toRef()).whereSubscriptionType().is(subscriptionType.toRef()));

        // A suspension is kept when it starts in this month, ends in this month, or spans it. Its
        // days are then clipped to the month and counted inclusively. For example, a suspension
        // running from the 25th of the previous month to the 5th counts 5 days.
        int suspendedDays = subscriptionSuspensionList.stream()
                .filter(suspension -> {
                    LocalDate suspensionStart = suspension.getStartDate().atZone(ZoneId.systemDefault()).toLocalDate();
                    LocalDate suspensionEnd = suspension.getEndDate().atZone(ZoneId.systemDefault()).toLocalDate();
                    return (suspensionStart.getMonth().equals(generationDate.getMonth()) && suspensionStart.getYear() == generationDate.getYear()) ||
                            (suspensionEnd.getMonth().equals(generationDate.getMonth()) && suspensionEnd.getYear() == generationDate.getYear()) ||
                            (suspensionStart.isBefore(generationDate.withDayOfMonth(lengthOfMonth)) &&
                                    suspensionEnd.isAfter(generationDate.withDayOfMonth(1)));
                })
                .mapToInt(suspension -> {
                    LocalDate suspensionStart = suspension.getStartDate().atZone(ZoneId.systemDefault()).toLocalDate();
                    LocalDate suspensionEnd = suspension.getEndDate().atZone(ZoneId.systemDefault()).toLocalDate();
                    LocalDate effectiveStart = suspensionStart.isBefore(generationDate.withDayOfMonth(1)) ?
                            generationDate.withDayOfMonth(1) : suspensionStart;
                    LocalDate effectiveEnd = suspensionEnd.isAfter(generationDate.withDayOfMonth(lengthOfMonth)) ?
                            generationDate.withDayOfMonth(lengthOfMonth) : suspensionEnd;
                    // The +1 makes both ends count: a suspension from the 10th to the 14th is 5
                    // days.
                    return (int) ChronoUnit.DAYS.between(effectiveStart, effectiveEnd) + 1;
                })
                .sum();

        billableDays = lengthOfMonth - suspendedDays;
        int daysToBill = billableDays;

        // A start in this month removes the days before it; for example, a start on the 11th
        // removes 10 days.
        if (generationDate.getMonth().equals(startLocalDate.getMonth()) && generationDate.getYear() == startLocalDate.getYear()) {
            // the contract started the same month the invoice was generated, skip the days before its start
            daysToBill -= startLocalDate.getDayOfMonth() - 1;
        }
        // A contract ending on the 20th of a 30-day month removes 10 days.
        if (generationDate.getMonth().equals(endLocalDate.getMonth()) && generationDate.getYear() == endLocalDate.getYear()) {
            // the contract ends the same month the invoice was generated, skip the days after its end
            daysToBill -= lengthOfMonth - endLocalDate.getDayOfMonth();
        }

        // HALF_UP at scale 2: for example, 20 of 31 days is 0.645…, which rounds to 0.65.
        return BigDecimal.valueOf(daysToBill).divide(BigDecimal.valueOf(lengthOfMonth), 2, RoundingMode.HALF_UP);
    }

    /**
     * Sends one email with the rendered file attached. The subject is the prefix followed by the
     * invoice reference, and the body starts with the header line. Nothing is sent when the share
     * module is absent, the piece has no customer snapshot, or the recipient is blank. Any
     * exception is logged rather than rethrown, so one failed recipient does not stop the others.
     */
    public void onSendInvoiceEmail(InvcCustomerPiece invoice, FsResource invoiceFile, String subjectPrefix, String header, String to) {
        if (shareModule == null) {
            return;
        }
        String customerEmail = null;
        try {
            InvcCustomer customer = invoice.getCustomerSnapshot();
            if (customer != null && NBlankable.isNonBlank(to)) {
                AppEmailBuilder builder = new AppEmailBuilder()
                        .setSubject(subjectPrefix + "Facture VEONI : " + invoice.getRefNumber())
                        .setContent(
                                header + "\n"
                                        + "Cher Client,\n"
                                        + "Vous trouvez joint la facture VEONI de votre abonnement avec numéro de référence " + invoice.getRefNumber() + "\n"
                                        + "En vous remerciant d'avance.\n"
                                        + "Excellente journée.\n"
                        );
                // Recorded only so the error log can name the recipient.
                customerEmail = to;
                // Template variables are given as suppliers, so their values are computed by the
                // share module when it asks for them.
                shareModule.sendEmail(builder
                                .setTo(to)
                                .addAttachment(invoiceFile)
                                .setVar("date", () -> {
                                    return LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"));
                                })
                                .setVar("invoiceRef", () -> {
                                    return invoice.getRefNumber();
                                })
                                .setVar("customerName", () -> {
                                    return customer.getName();
                                })
                );
            }
        } catch (Exception ex) {
            // The exception is the last argument, so it fills the third placeholder.
            log.error("unable to send invoice email \"{}\" to account {} : {}", "Facture VEONI", customerEmail, ex);
        }
    }


}
