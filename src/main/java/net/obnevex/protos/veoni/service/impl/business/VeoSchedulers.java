/*
 * Runs periodic jobs that bill active customer contracts, age unused SIM cards and move contracts
 * toward renewal or expiry. For each active contract, createInvoices asks
 * calculateNewGenerationDate for the billing day, and that method reads findInvoiceGenerationDay.
 * On that day, and only when no linked piece exists at that date, it calls generateInvoice.
 * generateInvoice builds rows through generateRowsForInvoice and
 * calculateProratedQuantityFor1Type, stores the piece, links it to the contract, renders the
 * document and hands it to onSendInvoiceEmail. verifyContractStatus takes its renewal window from
 * the first stored setting, and checkSimcards updates card statuses from how long each card has
 * been free.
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
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.infra.util.ProtosScheduled;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.customers.infra.entity.InvcCustomer;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiece;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceQuery;
import net.obnevex.protos.customers.invoices.service.api.InvcCustomerInvoicesModule;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;
import net.obnevex.protos.extensions.share.infra.AppEmailBuilder;
import net.obnevex.protos.extensions.share.service.api.AppShareModule;
import net.obnevex.protos.institutions.infra.entity.AppHomeInstitution;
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
import net.obnevex.protos.veoni.infra.entity.VeoSetting;
import net.obnevex.protos.veoni.infra.entity.VeoSimCard;
import net.obnevex.protos.veoni.infra.entity.VeoSubscription;
import net.obnevex.protos.veoni.infra.entity.VeoSubscriptionSuspension;
import net.obnevex.protos.veoni.infra.entity.VeoSubscriptionType;
import net.obnevex.protos.veoni.infra.model.VeoContractStatus;
import net.obnevex.protos.veoni.infra.model.VeoPaymentPlan;
import net.obnevex.protos.veoni.infra.model.VeoSimCardStatusType;
import net.obnevex.protos.veoni.infra.query.VeoContractInvoiceQuery;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractQuery;
import net.obnevex.protos.veoni.infra.query.VeoSettingQuery;
import net.obnevex.protos.veoni.infra.query.VeoSimCardQuery;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionQuery;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionSuspensionQuery;
import net.obnevex.protos.veoni.service.api.FvmModule;
import net.obnevex.protos.veoni.service.impl.entity.VeoCustomerContractService;
import net.obnevex.protos.veoni.service.impl.entity.VeoSettingService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.stereotype.Component;

@ForModule("FleetViewManager")
@EnableScheduling
@Component
@Slf4j
public class VeoSchedulers {
    /**
     * Most collaborators are injected lazily, so Spring supplies a proxy and the real bean is
     * looked up on first use.
     */
    @Autowired
    @Lazy
    VeoCustomerContractService customerContractService;
    @Autowired
    @Lazy
    InvcCustomerInvoicesModule customerInvoicesModule;
    @Autowired
    @Lazy
    InvcInvoicesModule invcInvoicesModule;
    @Autowired
    @Lazy
    InvcCustomersModule customersModule;
    @Autowired
    @Lazy
    AppInstitutionsModule homeInstitutionModule;
    @Autowired
    @Lazy
    InvrProductsModule productsModule;
    @Autowired
    @Lazy
    FvmModule veoModule;
    @Autowired
    @Lazy
    AppSecurityService appSecurityService;
    @Autowired
    AppShareModule shareModule;
    @Autowired
    private AppContext context;
    @Autowired
    private VeoSettingService veoSettingService;
    private int REMINDER_THRESHOLD = 3;

    @ProtosScheduled(property = "protos.schedulers.createInvoices", defaultExpr = "fixedRate('10s')")
    public void createInvoices() {
        Sudo.runForAllTenantsWithModule("FleetViewManager", () -> {
            List<VeoCustomerContract> activeContracts = customerContractService.findCustomerContractsByQuery(new VeoCustomerContractQuery().whereStatus().is(VeoContractStatus.ACTIVE));
            LocalDate now = LocalDate.now();
            for (VeoCustomerContract contract : activeContracts) {
                // Contracts missing a customer or either date are skipped, since the generation
                // date and the proration both read these values.
                if (contract.getCustomer() != null && contract.getStartDate() != null && contract.getEndDate() != null && contract.getStatus() == VeoContractStatus.ACTIVE) {
                    LocalDate localDate = calculateNewGenerationDate(contract, now);
                    // The query uses the same start-of-day conversion as the piece date set in
                    // generateInvoice. If either side changes, duplicates are no longer detected.
                    // Only the pieces that generateInvoice linked to this contract count, so each
                    // contract of a customer gets its own invoice.
                    List<VeoContractInvoice> contractInvoices = veoModule.findContractInvoicesByQuery(new VeoContractInvoiceQuery().whereContract().is(contract.toRef()));
                    List<InvcCustomerPiece> listOfCustomerPieces = customerInvoicesModule.findCustomerPiecesByQuery(new InvcCustomerPieceQuery().whereDate().is(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant()).whereCustomer().is(contract.getCustomer()))
                            .stream().filter(p -> contractInvoices.stream().anyMatch(x -> p.getId().equals(x.getInvcCustomerPiece().getId()))).toList();
                    // The scheduler fires every 10s by default. An invoice is created only on the
                    // computed day, and only if no piece of this contract exists yet at that
                    // date's local midnight. That existing-piece check is what stops a second
                    // invoice on the next run.
                    if (now.equals(localDate) && listOfCustomerPieces.isEmpty()) {
                        generateInvoice(contract, localDate);
                    }
                }
            }
        });
    }

    /**
     * Unlike the two contract jobs, these queries are not wrapped in
     * Sudo.runForAllTenantsWithModule.
     */
    @ProtosScheduled(property = "protos.schedulers.simCardCheck", defaultExpr = "fixedRate('1d')")
    public void checkSimcards() {

        // Unused cards free for more than 5 days become pending destruction. A destroyed card is
        // left as it is, so the destroy steps can go on to remove it.
        List<VeoSimCard> cards = veoModule.findSimCardsByQuery(new VeoSimCardQuery().whereInUse().is(false).whereStatus().exclude(VeoSimCardStatusType.DESTROYED).end().whereFreeSince().lt(Instant.now().minus(5, ChronoUnit.DAYS)).end());
        cards.forEach(x -> {
            x.setStatus(VeoSimCardStatusType.PENDING_DESTRUCTION);
            veoModule.updateSimCard(x);
        });

        // This second query runs after the first loop has saved its updates, so a card free for
        // more than 7 days can be set pending above and then deactivated in the same run.
        cards = veoModule.findSimCardsByQuery(new VeoSimCardQuery().whereInUse().is(false).whereStatus().is(VeoSimCardStatusType.PENDING_DESTRUCTION).whereFreeSince().lt(Instant.now().minus(7, ChronoUnit.DAYS)).end());
        cards.forEach(x -> {
            x.setStatus(VeoSimCardStatusType.DEACTIVATED);
            veoModule.updateSimCard(x);
        });

    }

    @ProtosScheduled(property = "protos.schedulers.verifyContractStatuses", defaultExpr = "cron('* * 20 * * ?')")
    public void verifyContractStatus() {
        Sudo.runForAllTenantsWithModule("FleetViewManager", () -> {
            // Only ACTIVE contracts are read, so a contract already in PENDING_RENEWAL is not
            // looked at again by this job.
            List<VeoCustomerContract> activeContracts = customerContractService.findCustomerContractsByQuery(new VeoCustomerContractQuery().whereStatus().is(VeoContractStatus.ACTIVE));
            LocalDate now = LocalDate.now();
            // nowDate is today's local midnight, the value the renewal instant must hit exactly.
            Instant nowDate = Date.from(now.atStartOfDay(ZoneId.systemDefault()).toInstant()).toInstant();
            List<VeoSetting> settings = veoSettingService.findSettingsByQuery(new VeoSettingQuery());
            VeoSetting veoSetting = settings.isEmpty() ? null : settings.get(0);
            // The first stored setting supplies the window. With no setting, or a value of zero or
            // less, 5 days is used.
            int servicePendingRenewContractDays = veoSetting == null ? 0 : veoSetting.getServicePendingRenewContractDays();
            if (servicePendingRenewContractDays <= 0) {
                servicePendingRenewContractDays = 5;
            }

            for (VeoCustomerContract contract : activeContracts) {
                if (contract.getCustomer() != null && contract.getStartDate() != null && contract.getEndDate() != null && contract.getStatus() == VeoContractStatus.ACTIVE) {
                    // The 24L literal makes the product long: 5 days gives 432,000,000 ms.
                    long renewWindowMillis = servicePendingRenewContractDays * 24L * 60 * 60 * 1000;
                    Instant beforeEndDate = Date.from(contract.getEndDate()).toInstant();
                    beforeEndDate = Instant.ofEpochMilli(beforeEndDate.toEpochMilli() - renewWindowMillis);
                    // Renewal is flagged only when the end instant minus the window falls exactly
                    // on today's local midnight. With an end of June 15 at local midnight and a
                    // 5-day window, that is June 10. An end at any other time of day never
                    // matches, and the contract stays ACTIVE until it expires.
                    if (nowDate.equals(beforeEndDate)) {
                        contract.setStatus(VeoContractStatus.PENDING_RENEWAL);
                        customerContractService.updateCustomerContract(contract);
                        customerContractService.findCustomerContractsByQuery(new VeoCustomerContractQuery());
                    } else if (nowDate.isAfter(contract.getEndDate())) {
                        contract.setStatus(VeoContractStatus.EXPIRED);
                        customerContractService.updateCustomerContract(contract);
                    }
                }
            }
        });
    }

    /**
     * Builds, stores, links, renders and mails one invoice dated at localDate's local midnight,
     * with the date and due date as the same instant. A piece with no rows is still created when
     * the contract has no subscriptions.
     */
    public void generateInvoice(VeoCustomerContract contract, LocalDate localDate) {
        Instant localInstant = localDate.atStartOfDay(ZoneId.systemDefault()).toInstant();
        InvcCustomerPiece customerInvoice = new InvcCustomerPiece();
        InvcCustomer customer = customersModule.findCustomerById(contract.getCustomer().getId()).get();
        customerInvoice.setRows(generateRowsForInvoice(contract, localDate));
        customerInvoice.setCustomer(customer.toRef());
        customerInvoice.setCustomerSnapshot(customer);
        customerInvoice.setStatus(NOptional.ofFirst(invcInvoicesModule.findPieceStatusRefsByQuery(new InvcPieceStatusQuery().whereInvoiceStatus().eq(InvcPieceStatusType.PENDING))).get());
        customerInvoice.setPieceKind(InvcPieceKind.INVOICE);
        customerInvoice.setDate(localInstant);
        customerInvoice.setDueDate(localInstant);
        customerInvoice.setLastValidDate(null);
        // The first home institution returned by an unfiltered query is used for every invoice.
        customerInvoice.setHomeInstitution(homeInstitutionModule.findHomeInstitutionRefsByQuery(new AppHomeInstitutionQuery()).get(0));
        // The reference number is taken from the invoice sequence before the piece is added, and
        // refNumber copies it from that info.
        customerInvoice.setRefNumberInfo(customerInvoicesModule.nextCustomerPieceRefNumber(InvcPieceKind.INVOICE));
        customerInvoice.setRefNumber(customerInvoice.getRefNumberInfo().getRefNumber());
        customerInvoice.setInstitution(customer.getInstitution());
        customerInvoice.setPieceType(customerInvoicesModule.findCustomerPieceTypeByShortName(NNameFormat.LOWER_KEBAB_CASE.format(InvcPieceKind.INVOICE.name())).get().toRef());
        InvcPieceStatusRef status = invcInvoicesModule.findPieceStatusRefByName("En attente").get();
        customerInvoice.setStatus(status);
        customerInvoicesModule.addCustomerPiece(customerInvoice);
        // The piece is linked to its contract: createInvoices looks for this contract's pieces
        // through these links.
        VeoContractInvoice contractInvoice = new VeoContractInvoice();
        contractInvoice.setCustomer(contract.toRef());
        contractInvoice.setInvcCustomerPiece(customerInvoice.toRef());
        contractInvoice.setDate(localDate);
        veoModule.addContractInvoice(contractInvoice);
        // The document is generated from the stored piece's ref, which is why this runs after
        // addCustomerPiece; the file becomes the mail attachment.
        FsResource fsResource = customerInvoicesModule.generateCustomerPiece(customerInvoice.toRef());
        // Cc and cci addresses are merged into one list; onSendInvoiceEmail then adds the billing
        // address and mails each entry.
        List<String> ccs = contract.getBillingMailCc();
        if (ccs == null) {
            ccs = new ArrayList<>();
        }
        if (contract.getBillingMailCci() != null) {
            ccs.addAll(contract.getBillingMailCci());
        }
        // An empty subject prefix and header are passed, so the subject starts with the fixed text
        // and the body starts with an empty line.
        onSendInvoiceEmail(customerInvoice, fsResource, "", "", ccs);
    }

    /**
     * Worked example: start Jan 15, MONTHLY plan, current date Mar 10, day 10. Stepping gives Feb
     * 15 and then Mar 15, which is not before Mar 1. The day is then moved to 10, giving Mar 10,
     * which equals currentDate, so an invoice is due.
     */
    public LocalDate calculateNewGenerationDate(VeoCustomerContract contract, LocalDate currentDate) {
        Instant startDate = contract.getStartDate();
        Instant endDate = contract.getEndDate();
        VeoPaymentPlan paymentPlan = contract.getPaymentPlan();
        int invoiceGenerationDay = findInvoiceGenerationDay(contract);

        LocalDate startLocalDate = startDate.atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate endLocalDate = endDate.atZone(ZoneId.systemDefault()).toLocalDate();

        // Find the next generation date for the current month/plan
        LocalDate nextGenerationDate = startLocalDate;

        // Steps from the start date by the plan period until the date is in currentDate's month
        // or later, capped at the end date, so the generation day is then placed in that month. If
        // the contract starts after currentDate, the start date is kept unchanged. plusMonths
        // clamps to month end, so Jan 31 plus one month gives Feb 29 in 2024.
        while (nextGenerationDate.isBefore(currentDate.withDayOfMonth(1))) {
            // A null plan steps monthly. With QUARTERLY, a start of Jan 15 checked in March steps
            // straight to Apr 15, so the date falls outside March and no invoice is due that
            // month.
            if (paymentPlan != null) {
                switch (paymentPlan) {
                    case MONTHLY:
                        nextGenerationDate = nextGenerationDate.plusMonths(1);
                        break;
                    case QUARTERLY:
                        nextGenerationDate = nextGenerationDate.plusMonths(3);
                        break;
                    case SEMIYEARLY:
                        nextGenerationDate = nextGenerationDate.plusMonths(6);
                        break;
                    case ANNUALLY:
                        nextGenerationDate = nextGenerationDate.plusYears(1);
                        break;
                    default:
                        throw new IllegalArgumentException("Unsupported payment plan: " + paymentPlan);
                }
            } else {
                nextGenerationDate = nextGenerationDate.plusMonths(1);
            }

            // When stepping passes the end date, the end date's month becomes the generation
            // month, and the day adjustment below still applies to it.
            if (nextGenerationDate.isAfter(endLocalDate)) {
                // If the next generation date exceeds the contract end date, stop here
                nextGenerationDate = endLocalDate;
                break;
            }
        }

        // Adjust the generation day for the current month
        int daysInMonth = nextGenerationDate.lengthOfMonth();
        int adjustedDay;

        // A negative day counts back from month end: -2 in a 31-day month gives 29.
        if (invoiceGenerationDay < 0) {
            adjustedDay = daysInMonth + invoiceGenerationDay;
        } else {
            adjustedDay = invoiceGenerationDay;

            // A positive day past month end clamps to the last day: 31 in April gives 30.
            if (adjustedDay > daysInMonth) {
                adjustedDay = daysInMonth;
            }
        }

        // -30 in a 30-day month gives 0 and -31 gives -1; both become 1.
        if (adjustedDay <= 0) {
            adjustedDay = 1; // Default to the first day of the month if negative beyond range
        }

        // Moving by the difference lands on adjustedDay in the same month: Mar 15 with day 10
        // moves by -5 to Mar 10.
        return nextGenerationDate.atStartOfDay().plusDays(adjustedDay - nextGenerationDate.getDayOfMonth()).toLocalDate();
    }

    /**
     * The customer setting wins over the home institution setting. A true order flag means the day
     * counts back from month end and is returned negative. A false flag returns the day as
     * positive. A null or zero day, or a null flag, falls through to the next source, as does a
     * contract without a home institution. The result is never 0, and -2 is returned when neither
     * source gives a day.
     */
    public int findInvoiceGenerationDay(VeoCustomerContract contract) {
        InvcCustomer customer = customersModule.findCustomerById(contract.getCustomer().getId()).get();
        if (customer.getInvoiceGenerationDay() != null) {
            Integer invoiceDay = customer.getInvoiceGenerationDay();
            if (customer.getInvoiceGenerationDayOrder() != null) {
                if (customer.getInvoiceGenerationDayOrder()) {//Decrement Order
                    int absDay = Math.abs(invoiceDay);
                    if (absDay != 0) {
                        return -absDay;
                    }
                } else {
                    int absDay = Math.abs(invoiceDay);
                    if (absDay != 0) {
                        return absDay;
                    }
                }
            }
        }
        AppHomeInstitution appHomeInstitution = homeInstitutionModule.findHomeInstitutionByRef(contract.getHomeInstitution()).orNull();
        Integer invoiceDay = appHomeInstitution == null ? null : appHomeInstitution.getInvoiceGenerationDay();
        if (invoiceDay != null && appHomeInstitution.getInvoiceGenerationDayOrder() != null) {
            if (appHomeInstitution.getInvoiceGenerationDayOrder()) {//Decrement Order
                int absDay = Math.abs(invoiceDay);
                if (absDay != 0) {
                    return -absDay;
                }
            } else {
                int absDay = Math.abs(appHomeInstitution.getInvoiceGenerationDay());
                if (absDay != 0) {
                    return absDay;
                }
            }
        }
        return -2;
    }

    /**
     * Makes one row per product. Subscriptions are grouped by the product of their subscription
     * type, so types sharing a product fall into one row priced with the type of the group's first
     * subscription. A contract without subscriptions yields an empty array.
     */
    public InvcPieceRow[] generateRowsForInvoice(VeoCustomerContract contract, LocalDate localDate) {
        List<InvcPieceRow> rowsList = new ArrayList<>();
        List<VeoSubscription> fleetList = veoModule.findSubscriptionsByQuery(new VeoSubscriptionQuery().whereContract().is(contract.toRef()));
        Map<InvrProductRef, List<VeoSubscription>> listOfFleets = fleetList.stream().collect(Collectors.groupingBy(subscription -> veoModule.findSubscriptionTypeById(subscription.getSubscriptionType().getId()).get().getProduct()));
        for (var item : listOfFleets.entrySet()) {
            InvrProduct product = productsModule.findProductById(item.getKey().getId()).get();
            InvcPieceRow productPieceRow = new InvcPieceRow();
            productPieceRow.setProduct(product.toRef());
            productPieceRow.setName(item.getKey().getName());

            int quantity = item.getValue().size();
            VeoSubscriptionType subscriptionType = veoModule.findSubscriptionTypeById(item.getValue().get(0).getSubscriptionType().getId()).get();
            // Three subscriptions with a proration of 0.50 give quantity 1.50, and at a price of
            // 100 the tax-free total is 150.00.
            BigDecimal proratedQuantity = calculateProratedQuantityFor1Type(contract, localDate, subscriptionType).multiply(BigDecimal.valueOf(quantity));
            BigDecimal calculatedPrice = subscriptionType.getPrice().multiply(proratedQuantity);

            productPieceRow.setTaxFreePrice(calculatedPrice);
            productPieceRow.setUnitTaxFreePrice(subscriptionType.getPrice());
            // The unit price stays the type's full price; only the quantity carries the proration.
            productPieceRow.setQuantity(BigDecimals.of(proratedQuantity));
            rowsList.add(productPieceRow);
        }
        return rowsList.toArray(new InvcPieceRow[0]);
    }

    /**
     * Returns the billed fraction of the generation month for one subscription type, with two
     * decimals rounded half up, so 1 of 3 days gives 0.33. The ratio is always taken against the
     * month's length, whatever the payment plan.
     */
    public BigDecimal calculateProratedQuantityFor1Type(VeoCustomerContract contract, LocalDate generationDate, VeoSubscriptionType subscriptionType) {
        LocalDate startLocalDate = contract.getStartDate().atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate endLocalDate = contract.getEndDate().atZone(ZoneId.systemDefault()).toLocalDate();
        int lengthOfMonth = generationDate.lengthOfMonth();

        // Retrieve suspensions for the specific contract and subscription type
        List<VeoSubscriptionSuspension> subscriptionSuspensionList = veoModule.findSubscriptionSuspensionsByQuery(
                new VeoSubscriptionSuspensionQuery().whereContract().is(contract.toRef()).whereSubscriptionType().is(subscriptionType.toRef())
        );

        // Calculate the total number of suspended days for the given generation month
        int suspendedDays = subscriptionSuspensionList.stream()
                .filter(suspension -> {
                    // A suspension counts when it starts in the generation month, ends in it, or
                    // starts before its last day and ends after its first day.
                    LocalDate suspensionStart = suspension.getStartDate().atZone(ZoneId.systemDefault()).toLocalDate();
                    LocalDate suspensionEnd = suspension.getEndDate().atZone(ZoneId.systemDefault()).toLocalDate();
                    return (suspensionStart.getMonth().equals(generationDate.getMonth()) && suspensionStart.getYear() == generationDate.getYear()) ||
                            (suspensionEnd.getMonth().equals(generationDate.getMonth()) && suspensionEnd.getYear() == generationDate.getYear()) ||
                            (suspensionStart.isBefore(generationDate.withDayOfMonth(lengthOfMonth)) && suspensionEnd.isAfter(generationDate.withDayOfMonth(1)));
                })
                .mapToInt(suspension -> {
                    LocalDate suspensionStart = suspension.getStartDate().atZone(ZoneId.systemDefault()).toLocalDate();
                    LocalDate suspensionEnd = suspension.getEndDate().atZone(ZoneId.systemDefault()).toLocalDate();

                    // Define the effective suspension period within the billing month
                    LocalDate effectiveStart = suspensionStart.isBefore(generationDate.withDayOfMonth(1)) ? generationDate.withDayOfMonth(1) : suspensionStart;
                    LocalDate effectiveEnd = suspensionEnd.isAfter(generationDate.withDayOfMonth(lengthOfMonth)) ? generationDate.withDayOfMonth(lengthOfMonth) : suspensionEnd;

                    return (int) ChronoUnit.DAYS.between(effectiveStart, effectiveEnd) + 1;
                })
                .sum();

        // Calculate the total number of billable days
        int billableDays = lengthOfMonth - suspendedDays;

        // Adjust the billable days for contract start and end dates
        int daysToBill = billableDays;

        // Days before the start day in the start month are not billed: a start on the 5th removes
        // 4.
        if (generationDate.getMonth().equals(startLocalDate.getMonth()) && generationDate.getYear() == startLocalDate.getYear()) {
            daysToBill -= (startLocalDate.getDayOfMonth() - 1);
        }

        if (generationDate.getMonth().equals(endLocalDate.getMonth()) && generationDate.getYear() == endLocalDate.getYear()) {
            // In the end month, days after the end day are not billed. An end on the 20th of a
            // 30-day month removes 10 days.
            daysToBill -= endLocalDate.until(LocalDate.of(generationDate.getYear(), generationDate.getMonth(), lengthOfMonth)).getDays();
        }

        // Calculate the prorated quantity
        return BigDecimal.valueOf(daysToBill).divide(BigDecimal.valueOf(lengthOfMonth), 2, RoundingMode.HALF_UP);
    }

    /**
     * Mails the invoice file separately to every address in ccs plus the customer's billing
     * address, which is appended to ccs in place. Nothing is sent, cc addresses included, when the
     * customer snapshot is null or its billing address is blank.
     */
    public void onSendInvoiceEmail(InvcCustomerPiece invoice, FsResource invoiceFile, String subjectPrefix, String header, List<String> ccs) {
        if (shareModule == null) {
            // share module absent, messaging is disabled
            return;
        }
        String email = null;
        try {
            InvcCustomer customer = invoice.getCustomerSnapshot();
            if (customer != null && NBlankable.isNonBlank(customer.getInstitutionSnapshot().getBillingEmail())) {
                ccs.add(customer.getInstitutionSnapshot().getBillingEmail());
                // Each address gets its own message with that address as the only recipient and
                // the same attachment.
                for (String s : ccs) {
                    email = s;
                    shareModule.sendEmail(new AppEmailBuilder()
                            .setSubject(subjectPrefix + "Facture KORALIS : " + invoice.getRefNumber())
                            .setContent(header + "\n"
                                    + "Cher Client,\n"
                                    + "Vous trouvez joint la facture KORALIS de votre abonnement avec numéro de référence " + invoice.getRefNumber() + "\n"
                                    + "En vous remerciant d'avance.\n"
                                    + "Excellente journée.\n"
                            )
                            .setTo(email)
                            .addAttachment(invoiceFile)
                            .setVar("date", () -> LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")))
                            .setVar("invoiceRef", invoice::getRefNumber)
                            .setVar("customerName", customer::getName)
                    );
                }
            }
        } catch (Exception ex) {
            // Any failure ends the loop, so the remaining addresses get nothing, and email still
            // holds the address being tried, which the log reports.
            log.error("unable to send invoice email \"{}\" to account {} : {}", "Facture KORALIS", email, ex);
        }
    }
}
