/*
 * Business operations for customer contracts in the FleetViewManager module, each working on
 * entities loaded by reference through the injected services. It generates contract reference
 * numbers from a configurable pattern and counter, duplicates a contract with its subscriptions
 * and attachments, moves a contract between statuses, and checks vehicle readiness and guarantee
 * amounts. It also fills two classpath DOCX templates: a contract filled from the contract, its
 * customer and its subscriptions, and a notice of default for an invoice, which can be emailed to
 * the customer. The class holds no state of its own beyond the injected services; most lookups
 * call get(), so an unknown reference raises rather than returning an empty result.
 */
package net.obnevex.protos.veoni.service.impl.business;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.common.RefNumberInfo;
import net.obnevex.protos.core.infra.util.RefNumberPattern;
import net.obnevex.protos.core.infra.util.RefNumberProcessor;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.core.service.impl.io.FsResources;
import net.obnevex.protos.customers.infra.entity.InvcCustomer;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiece;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceRef;
import net.obnevex.protos.customers.invoices.service.api.InvcCustomerInvoicesModule;
import net.obnevex.protos.customers.service.impl.entity.InvcCustomerService;
import net.obnevex.protos.drivers.exportdoc.service.impl.docx.AppDocxBuilder;
import net.obnevex.protos.extensions.share.infra.AppEmailBuilder;
import net.obnevex.protos.extensions.share.service.api.AppShareModule;
import net.obnevex.protos.invoices.infra.model.InvcPaymentMethodType;
import net.obnevex.protos.modules.attachments.infra.model.FsAttachment;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContract;
import net.obnevex.protos.veoni.infra.entity.VeoSetting;
import net.obnevex.protos.veoni.infra.entity.VeoSubscription;
import net.obnevex.protos.veoni.infra.entity.VeoSubscriptionType;
import net.obnevex.protos.veoni.infra.model.VeoContractStatus;
import net.obnevex.protos.veoni.infra.model.VeoModuleConfigModel;
import net.obnevex.protos.veoni.infra.model.VeoPaymentPlan;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractQuery;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionQuery;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionTypeQuery;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@ForModule("FleetViewManager")
@AppBusiness
@Slf4j
public class VeoCustomerContractBusiness {

    /**
     * Index of the template table that gets one row per individual subscription; generateDocx
     * compares it with context.index().
     */
    private static final int TABLE_2 = 10;
    /**
     * Index of the template table that gets one summary row per group of subscriptions sharing a
     * subscription type; generateDocx compares it with context.index().
     */
    private static final int TABLE_1 = 3;

    @Lazy
    @Autowired
    private FvmModule veoModule;

    @Lazy
    @Autowired
    private InvcCustomerService customerService;

    @Lazy
    @Autowired
    private InvcCustomerInvoicesModule invoicesModule;

    @Lazy
    @Autowired
    private AppSettingsService settings;

    @Lazy
    @Autowired
    private AppShareModule shareModule;


    /**
     * Builds the next reference number for a contract: it reads the module config, resolves the
     * pattern and start counter, and lets RefNumberPattern query existing contracts through the
     * two callbacks below to avoid collisions.
     */
    public RefNumberInfo nextContractNumber(VeoCustomerContract contract, long startCounter) {
        VeoModuleConfigModel config = settings.findConfigValue(
                "FleetViewManager",
                "main",
                VeoModuleConfigModel.class
        );
        // A missing config entry falls back to a default-constructed model, so the pattern and
        // counter getters below are still callable.
        if (config == null) {
            config = new VeoModuleConfigModel();
        }
        // validatePattern receives "{cus}-{#:3}" as a supplier, the fallback pattern; the resolver
        // lambda supplies the value of each named part.
        RefNumberPattern refNumberPattern = RefNumberPattern.of(
                RefNumberPattern.validatePattern(config.getCustomerContractRefPattern(), () -> "{cus}-{#:3}"),
                (part) -> {
                    // Only the "cus" part is resolved here; any other key returns null from the
                    // resolver.
                    switch (part.getKey()) {
                        case "cus": {
                            // orNull() lets an unknown customer through as null, and that null,
                            // not an exception, goes to ofNonBlank.
                            InvcCustomer customer = customerService.findCustomerByRef(contract.getCustomer()).orNull();
                            return RefNumberProcessor.ofNonBlank(customer == null ? null : customer.getRefNumberInfo().getRefNumber());
                        }
                    }
                    return null;
                }
        );
        // The start counter is passed through validateCounter together with the configured counter
        // getter before generation begins.
        return refNumberPattern.generateNext(RefNumberPattern.validateCounter(startCounter, config::getCustomerContractCounter), new RefNumberPattern.GenerateNext() {
            @Override
            public long findMaxGroupCounterByGroupName(String groupName, long startGroupCounter) {
                // Returns the highest group counter among contracts in this group whose counter is
                // at least startGroupCounter, or -1 when no contract matches, e.g. counters 4 and
                // 7 with start 5 give 7.
                return veoModule.findCustomerContractsByQuery(
                                new VeoCustomerContractQuery()
                                        .whereRefNumberGroupName().is(groupName)
                                        .whereRefNumberGroupCounter().gte(startGroupCounter)
                                        .end()
                        )
                        .stream()
                        .mapToLong(x -> x.getRefNumberInfo().getGroupCounter())
                        .max().orElse(-1L);
            }

            @Override
            public boolean existsRefNumber(String refNumber) {
                // Matches contracts whose short name equals the candidate and answers true only
                // when one of them has a group counter above zero; no match gives -1 and a match
                // whose counter is 0 gives 0, both reported as absent.
                return veoModule.findCustomerContractsByQuery(new VeoCustomerContractQuery()
                                .whereShortName().is(refNumber))
                        .stream()
                        .mapToLong(x -> x.getRefNumberInfo().getGroupCounter())
                        .max().orElse(-1L) > 0;
            }
        });
    }

    /**
     * Loads the source contract and saves a copy with a fresh id, CREATED status, re-pointed
     * copies of its subscriptions and field-by-field copies of its attachments.
     */
    public NOptional<VeoCustomerContract> duplicateCustomerContract(VeoCustomerContractRef contract) {
        VeoCustomerContract newContract = veoModule.findCustomerContractByRef(contract).get();
        // The subscriptions are looked up through the loaded contract's ref before its id is
        // replaced below.
        List<VeoSubscription> fleet = veoModule.findSubscriptionsByQuery(
                new VeoSubscriptionQuery()
                        .whereContract().is(newContract.toRef())
        );

        // The parent is set before the id is replaced, while the entity still describes the source
        // contract.
        newContract.setParent(newContract.toRef());
        newContract.setId(UUID.randomUUID().toString());
        RefNumberInfo newRefNumberInfo = new RefNumberInfo();
        // Only a non-blank source ref info is swapped for an empty RefNumberInfo on the copy; a
        // blank one is kept as is.
        if (!newContract.getRefNumberInfo().isBlank()) {
            newRefNumberInfo.setGroupName(newContract.getRefNumberInfo().getGroupName());
            newRefNumberInfo.setPattern(newContract.getRefNumberInfo().getPattern());
            newRefNumberInfo.setCustom(newContract.getRefNumberInfo().isCustom());
            newRefNumberInfo.setGroupCounter(newContract.getRefNumberInfo().getGroupCounter() + 1);
            newRefNumberInfo.setRefNumber(newContract.getRefNumberInfo().getRefNumber());
            newContract.setRefNumberInfo(new RefNumberInfo());
        }
        // The status is reset whatever the source contract's status was.
        newContract.setStatus(VeoContractStatus.CREATED);
        // With an empty fleet setForUpdateFleet is never called; otherwise toList() is the
        // terminal step that makes peek run once per subscription.
        if (!fleet.isEmpty()) {
            newContract.setForUpdateFleet(
                    fleet.stream().peek(
                            subscription -> {
                                // The fetched subscription objects themselves are changed: new id,
                                // the copy as contract, and registration number, box serial and
                                // vehicle cleared, since those belong to the source contract.
                                subscription.setId(UUID.randomUUID().toString());
                                subscription.setContract(newContract.toRef());
                                subscription.setVehicleRegistrationNumber("");
                                subscription.setBoxSerialNumber("");
                                subscription.setVehicle(null);
                            }
                    ).toList()
            );
        }
        // Each attachment is rebuilt with the current instant as its date; the copy is given the
        // same object returned by getFile(), not a duplicate of the file.
        if (newContract.getAttachments() != null && !newContract.getAttachments().isEmpty()) {
            List<FsAttachment> newAttachments = Optional.ofNullable(newContract.getAttachments()).orElse(List.of()).stream()
                    .map(att -> {
                        FsAttachment copy = new FsAttachment();
                        copy.setType(att.getType());
                        copy.setDate(Instant.now());
                        copy.setName(att.getName());
                        copy.setObservations(att.getObservations());
                        copy.setFile(att.getFile());
                        copy.setMain(att.isMain());
                        return copy;
                    })
                    .toList();

            newContract.setAttachments(newAttachments);
        }

        // The copy is persisted through addCustomerContract and the returned entity is wrapped.
        return NOptional.of(veoModule.addCustomerContract(newContract));
    }

    /**
     * Fills the contract template: placeholders come from the contract, its customer snapshot and
     * the counts of its subscriptions, and two tables are filled from the subscription list.
     */
    public FsResource generateDocx(VeoCustomerContractRef contractRef) {
        int basic = 0;
        int gold = 0;
        int plat = 0;
        int diam = 0;
        VeoCustomerContract contract = veoModule.findCustomerContractByRef(contractRef).get();
        InvcCustomer customer = customerService.findCustomerByRef(contract.getCustomer()).get();
        Map<VeoSubscription, Integer> uniqueTypes = new HashMap<>();
        List<VeoSubscription> fleet = veoModule.findSubscriptionsByQuery(
                new VeoSubscriptionQuery()
                        .whereContract().is(contract.toRef())
        );
        // Counts use exact type names, so any other name is not counted and is left out of
        // equipNum too; e.g. Gold, Gold, Basic gives basic=1 and gold=2.
        for (var subscription : fleet) {
            switch (subscription.getSubscriptionType().getName()) {
                case "Basic": {
                    basic++;
                    break;
                }
                case "Gold": {
                    gold++;
                    break;
                }
                case "Platinum": {
                    plat++;
                    break;
                }
                case "Diamond": {
                    diam++;
                    break;
                }
            }
            // Groups subscriptions with similar(): the first of each group becomes the key and the
            // value its size, so Gold, Gold, Basic gives {first Gold: 2, Basic: 1}; similar()
            // compares ids by equality, so a subscription matches at most one existing key.
            boolean found = false;
            for (VeoSubscription sub : uniqueTypes.keySet()) {
                if (similar(sub, subscription)) {
                    found = true;
                    uniqueTypes.put(sub, uniqueTypes.get(sub) + 1);
                }
            }
            if (!found) {
                uniqueTypes.put(subscription, 1);
            }
        }


        // The template is read from the classpath and given the name contract.docx for the built
        // resource.
        AppDocxBuilder document = AppDocxBuilder.of(
                FsResources.ofClosableInputStream(this.getClass().getResourceAsStream(
                        "/net/obnevex/protos/veoni/service/impl/VeoniTemplate.docx"), "contract.docx", null)
        );

        // Keys must match the template's placeholder names; the text processor below looks them up
        // with get, so a template key absent here resolves to null.
        Map<String, String> placeholders = new HashMap<>();
        placeholders.put("codeCom", contract.getCustomerSnapshot().getInstitutionSnapshot().getCommercialCode());
        placeholders.put("exonerated", customer.isExonerated() ? "[x] Oui  [ ] Non" : "[ ] Oui   [x] Non");
        placeholders.put("contractNum", contract.getRefNumberInfo().getRefNumber());
        placeholders.put("customerFullName", customer.getName());
        placeholders.put("socialReason", customer.getName());
        placeholders.put("commerceNum", contract.getCustomerSnapshot().getInstitutionSnapshot().getCommercialCode());
        placeholders.put("tvaCode", contract.getCustomerSnapshot().getInstitutionSnapshot().getTaxIdNumber());
        placeholders.put("enterpriseActivity", contract.getCustomerSnapshot().getInstitutionSnapshot().getEnterpriseActivity());
        placeholders.put("city", contract.getCustomerSnapshot().getInstitutionSnapshot().getContact().getCity());
        placeholders.put("state", contract.getCustomerSnapshot().getInstitutionSnapshot().getContact().getState());
        placeholders.put("zipCode", contract.getCustomerSnapshot().getInstitutionSnapshot().getContact().getPostalCode());
        placeholders.put("locality", contract.getCustomerSnapshot().getInstitutionSnapshot().getContact().getLocality());
        placeholders.put("email", contract.getCustomerSnapshot().getInstitutionSnapshot().getContact().getSocialEmail());
        placeholders.put("fax", contract.getCustomerSnapshot().getInstitutionSnapshot().getFaxNumber());
        placeholders.put("installationAddress", contract.getCustomerSnapshot().getInstitutionSnapshot().getInstallationAddress());
        placeholders.put("adminFullName", contract.getCustomerSnapshot().getInstitutionSnapshot().getAdminFullName());
        placeholders.put("adminPhone", contract.getCustomerSnapshot().getInstitutionSnapshot().getAdminPhone());
        placeholders.put("adminGsm", contract.getCustomerSnapshot().getInstitutionSnapshot().getAdminGSM());
        placeholders.put("adminEmail", contract.getCustomerSnapshot().getInstitutionSnapshot().getAdminEmail());
        placeholders.put("billingEmail", contract.getCustomerSnapshot().getInstitutionSnapshot().getBillingEmail());
        placeholders.put("clientRef", "CR12345");
        placeholders.put("comCode", contract.getCustomerSnapshot().getInstitutionSnapshot().getCommercialCode());
        // Définir un formateur de dates pour le format jj/mm/aaaa
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy").withZone(ZoneId.systemDefault());
        placeholders.put("dateDebut", formatter.format(contract.getStartDate()));
        placeholders.put("dateFin", formatter.format(contract.getEndDate()));
        // Each type gets a checkbox label ticked only when its count is above zero, e.g. gold=2
        // gives "[x]Gold : 2" and gold=0 gives "[ ]Gold : 0".
        placeholders.put("basic", basic > 0 ? "[x]Basic+ : " + basic : "[ ]Basic+ : " + basic);
        placeholders.put("gold", gold > 0 ? "[x]Gold : " + gold : "[ ]Gold : " + gold);
        placeholders.put("plat", plat > 0 ? "[x]Platinum : " + plat : "[ ]Platinum : " + plat);
        placeholders.put("diamond", diam > 0 ? "[x]Diamond : " + diam : "[ ]Diamond : " + diam);
        placeholders.put("unitaryValue", "100 DT");
        // Total equipment is the sum of the four named-type counts only.
        placeholders.put("equipNum", String.valueOf(basic + gold + plat + diam));
        placeholders.put("totalGuarentee", "5000 DT");

        // Four payment-method blocks follow, each with a method box and four plan boxes; a plan
        // box is ticked only when both method and plan match, e.g. CHECK with QUARTERLY ticks
        // "check" and "quarterly2" and leaves every other box "[ ]".
        placeholders.put("pa", contract.getPaymentMethod() == InvcPaymentMethodType.CREDIT_CARD ? "[x]" : "[ ]");
        placeholders.put("monthly1", contract.getPaymentMethod() == InvcPaymentMethodType.CREDIT_CARD && contract.getPaymentPlan() == VeoPaymentPlan.MONTHLY ? "[x]" : "[ ]");
        placeholders.put("quarterly1", contract.getPaymentMethod() == InvcPaymentMethodType.CREDIT_CARD && contract.getPaymentPlan() == VeoPaymentPlan.QUARTERLY ? "[x]" : "[ ]");
        placeholders.put("yearly1", contract.getPaymentMethod() == InvcPaymentMethodType.CREDIT_CARD && contract.getPaymentPlan() == VeoPaymentPlan.ANNUALLY ? "[x]" : "[ ]");
        placeholders.put("semi1", contract.getPaymentMethod() == InvcPaymentMethodType.CREDIT_CARD && contract.getPaymentPlan() == VeoPaymentPlan.SEMIYEARLY ? "[x]" : "[ ]");

        placeholders.put("check", contract.getPaymentMethod() == InvcPaymentMethodType.CHECK ? "[x]" : "[ ]");
        placeholders.put("monthly2", contract.getPaymentMethod() == InvcPaymentMethodType.CHECK && contract.getPaymentPlan() == VeoPaymentPlan.MONTHLY ? "[x]" : "[ ]");
        placeholders.put("quarterly2", contract.getPaymentMethod() == InvcPaymentMethodType.CHECK && contract.getPaymentPlan() == VeoPaymentPlan.QUARTERLY ? "[x]" : "[ ]");
        placeholders.put("yearly2", contract.getPaymentMethod() == InvcPaymentMethodType.CHECK && contract.getPaymentPlan() == VeoPaymentPlan.ANNUALLY ? "[x]" : "[ ]");
        placeholders.put("semi2", contract.getPaymentMethod() == InvcPaymentMethodType.CHECK && contract.getPaymentPlan() == VeoPaymentPlan.SEMIYEARLY ? "[x]" : "[ ]");

        placeholders.put("deposit", contract.getPaymentMethod() == InvcPaymentMethodType.TRANSFER ? "[x]" : "[ ]");
        placeholders.put("monthly3", contract.getPaymentMethod() == InvcPaymentMethodType.TRANSFER && contract.getPaymentPlan() == VeoPaymentPlan.MONTHLY ? "[x]" : "[ ]");
        placeholders.put("quarterly3", contract.getPaymentMethod() == InvcPaymentMethodType.TRANSFER && contract.getPaymentPlan() == VeoPaymentPlan.QUARTERLY ? "[x]" : "[ ]");
        placeholders.put("yearly3", contract.getPaymentMethod() == InvcPaymentMethodType.TRANSFER && contract.getPaymentPlan() == VeoPaymentPlan.ANNUALLY ? "[x]" : "[ ]");
        placeholders.put("semi3", contract.getPaymentMethod() == InvcPaymentMethodType.TRANSFER && contract.getPaymentPlan() == VeoPaymentPlan.SEMIYEARLY ? "[x]" : "[ ]");

        placeholders.put("cash", contract.getPaymentMethod() == InvcPaymentMethodType.CASH ? "[x]" : "[ ]");
        placeholders.put("monthly4", contract.getPaymentMethod() == InvcPaymentMethodType.CASH && contract.getPaymentPlan() == VeoPaymentPlan.MONTHLY ? "[x]" : "[ ]");
        placeholders.put("quarterly4", contract.getPaymentMethod() == InvcPaymentMethodType.CASH && contract.getPaymentPlan() == VeoPaymentPlan.QUARTERLY ? "[x]" : "[ ]");
        placeholders.put("yearly4", contract.getPaymentMethod() == InvcPaymentMethodType.CASH && contract.getPaymentPlan() == VeoPaymentPlan.ANNUALLY ? "[x]" : "[ ]");
        placeholders.put("semi4", contract.getPaymentMethod() == InvcPaymentMethodType.CASH && contract.getPaymentPlan() == VeoPaymentPlan.SEMIYEARLY ? "[x]" : "[ ]");
        document.setTextProcessor(placeholders::get);
        // Tables are matched by their index in the template; any other table goes to
        // processDefault().
        document.setTableProcessor(context -> {
            switch (context.index()) {
                case TABLE_1: {
                    // The keys are copied into a list so a row number maps to one group; HashMap
                    // order is unspecified, so the order of groups across rows is arbitrary.
                    List<VeoSubscription> ss = new ArrayList<>(uniqueTypes.keySet());
                    context.processCells(
                            ss.size(),
                            new AppDocxBuilder.CellGenerator() {
                                @Override
                                public Object get(int col, int row, String header) {
                                    VeoSubscription subscription = ss.get(row);
                                    // Column 0 shows the group size, columns 2 to 4 describe the
                                    // group's first subscription, and column 1 or any column past
                                    // 4 gets "introuvable".
                                    switch (col) {
                                        case 0:
                                            return uniqueTypes.get(subscription).toString();
                                        case 2:
                                            return subscription.getTrackerBoxModel() != null ? subscription.getTrackerBoxModel().getName() : "indéterminé";
                                        case 3:
                                            return subscription.getSubscriptionType().getName();
                                        case 4:
                                            return subscription.getVehicleType() != null ? subscription.getVehicleType().getName() : "indéterminé";
                                        default:
                                            return "introuvable";
                                    }
                                }
                            }
                    );
                    break;
                }

                // One row per subscription, in the order the query returned them.
                case TABLE_2: {
                    context.processCells(
                            fleet.size(),
                            new AppDocxBuilder.CellGenerator() {
                                @Override
                                public Object get(int col, int row, String header) {
                                    VeoSubscription ss = fleet.get(row);
                                    // Column 5 holds the registration number, with a null shown as
                                    // an empty string; column 1 or any column past 5 gets
                                    // "introuvable".
                                    switch (col) {
                                        case 0:
                                            return ss.getBoxSerialNumber();
                                        case 2:
                                            return ss.getTrackerBoxModel() != null ? ss.getTrackerBoxModel().getName() : "";
                                        case 3:
                                            return ss.getSubscriptionType().getName();
                                        case 4:
                                            return ss.getVehicleType() != null ? ss.getVehicleType().getName() : "indéterminé";
                                        case 5:
                                            return ss.getVehicleRegistrationNumber() != null ? ss.getVehicleRegistrationNumber() : "";
                                        default:
                                            return "introuvable";
                                    }
                                }
                            }
                    );
                    break;
                }
                default:
                    context.processDefault();
            }
        });

        return document.build();
    }

    /**
     * Returns the same resource generateDocx builds; no format conversion happens in this method.
     */
    public FsResource generatePdf(VeoCustomerContractRef contractRef) {
        return generateDocx(contractRef);
    }

    /**
     * Two subscriptions count as similar when both their contract ids and subscription type ids
     * are equal; both must have a contract and a subscription type, or the chained getters fail.
     */
    public boolean similar(VeoSubscription tracker1, VeoSubscription tracker2) {
        return tracker1.getContract().getId().equals(tracker2.getContract().getId()) &&
                tracker1.getSubscriptionType().getId().equals(tracker2.getSubscriptionType().getId());
    }

    /**
     * Sets TERMINATED whatever the current status and saves; the result is always true, so a
     * missing contract or failed update shows up as an exception, not as false.
     */
    public boolean terminateContract(VeoCustomerContractRef contract) {
        VeoCustomerContract veoCustomerContract = veoModule.findCustomerContractByRef(contract).get();
        veoCustomerContract.setStatus(VeoContractStatus.TERMINATED);
        veoModule.updateCustomerContract(veoCustomerContract);
        return true;
    }

    /**
     * Same pattern as terminateContract with ARCHIVED: no check of the current status, always true
     * on return.
     */
    public boolean archiveContract(VeoCustomerContractRef contract) {
        VeoCustomerContract veoCustomerContract = veoModule.findCustomerContractByRef(contract).get();
        veoCustomerContract.setStatus(VeoContractStatus.ARCHIVED);
        veoModule.updateCustomerContract(veoCustomerContract);
        return true;
    }

    /**
     * Same pattern with ACTIVE; findActiveContractsByCustomer picks up only contracts in this
     * status.
     */
    public boolean activateContract(VeoCustomerContractRef contract) {
        VeoCustomerContract veoCustomerContract = veoModule.findCustomerContractByRef(contract).get();
        veoCustomerContract.setStatus(VeoContractStatus.ACTIVE);
        veoModule.updateCustomerContract(veoCustomerContract);
        return true;
    }

    /**
     * Both conditions apply, so only the customer's contracts whose status is ACTIVE are returned.
     */
    public List<VeoCustomerContract> findActiveContractsByCustomer(InvcCustomerRef customerRef) {
        return veoModule.findCustomerContractsByQuery(new VeoCustomerContractQuery()
                .whereCustomer().is(customerRef)
                .whereStatus().eq(VeoContractStatus.ACTIVE));
    }


    /**
     * Fills the notice-of-default template for an invoice with customer and invoice fields, a
     * fixed fifteen-day deadline and the current local date and time.
     */
    public FsResource generateNoticeOfDefaultDocx(InvcCustomerPieceRef invoiceRef) {
        AppDocxBuilder document = AppDocxBuilder.of(
                FsResources.ofClosableInputStream(this.getClass().getResourceAsStream(
                        "/net/obnevex/protos/veoni/service/impl/VeoniMiseEnDemeure.docx"), "MiseEnDemeure.docx", null)
        );
        Map<String, String> placeholders = new HashMap<>();
        InvcCustomerPiece invoice = invoicesModule.findCustomerPieceByRef(invoiceRef).get();
        InvcCustomer customer = customerService.findCustomerByRef(invoice.getCustomer()).get();
        placeholders.put("customerName", customer.getName());
        placeholders.put("customerPhoneNumber", customer.getPhoneNumber());
        placeholders.put("customerAddress", customer.getBillingAddress());
        placeholders.put("invoiceNum", invoice.getRefNumber());
        // Total and date are rendered with their own toString(), not with the dd/MM/yyyy formatter
        // used for currentDate.
        placeholders.put("invoiceTotal", invoice.getTotal().toString());
        placeholders.put("invoiceDate", invoice.getDate().toString());
        placeholders.put("deadline", "15 jours");
        placeholders.put("currentDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")).toString());

        document.setTextProcessor(placeholders::get);
        return document.build();
    }

    /**
     * Emails the notice to the customer's billing address and marks the invoice as notified; it
     * returns true only when sendEmail returned without throwing.
     */
    public boolean onSendNoticeOfDefaultEmail(InvcCustomerPieceRef invoiceRef) {
        InvcCustomerPiece invoice = invoicesModule.findCustomerPieceByRef(invoiceRef).get();
        boolean isSent = false;
        String customerEmail = null;
        // The document is built before the try block, so a failure while generating it propagates
        // instead of being logged.
        FsResource noticeOfDefaultFile = generateNoticeOfDefaultDocx(invoiceRef);

        try {

            // An unknown customer or a blank billing email skips sending, and the method returns
            // false without logging.
            InvcCustomer customer = customerService.findCustomerByRef(invoice.getCustomer()).orNull();
            if (customer != null && NBlankable.isNonBlank(customer.getInstitutionSnapshot().getBillingEmailAddress())) {
                // The setVar names match the {{invoiceRef}} token in the body; customerEmail is
                // assigned inside setTo so the error log below can show the address.
                shareModule.sendEmail(new AppEmailBuilder()
                        .setSubject("Mise en demeure de paiement de facture : " + invoice.getRefNumber())
                        .setContent(
                                "Madame, Monsieur,\n" +
                                        "Veuillez trouver ci-joint la mise en demeure concernant le non-paiement de la facture n° {{invoiceRef}}.\n" +
                                        "Je vous prie de bien vouloir en prendre connaissance et d'agir en conséquence.\n" +
                                        "Cordialement.\n"
                        )
                        .setTo(customerEmail = customer.getInstitutionSnapshot().getBillingEmailAddress())
                        .addAttachment(noticeOfDefaultFile)
                        .setVar("date", () -> LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")))
                        .setVar("invoiceRef", () -> invoice.getRefNumber())
                        .setVar("customerName", () -> customer.getName())
                );
                // isSent is set before the invoice update, so if updateCustomerPiece throws the
                // error is logged but true is still returned.
                isSent = true;
                invoice.setEmailNoticeOfDefaultSent(true);
                invoicesModule.updateCustomerPiece(invoice);
            }
        } catch (Exception ex) {
            // Any exception in the block, including a null institution snapshot, is logged with
            // the address (null if it was never set) and turns into a false result.
            log.error("unable to send invoice email \"{}\" to account {} : {}", "Facture NORVIA", customerEmail, ex);
        }
        return isSent;
    }

    /**
     * Returns false at the first subscription lacking a tracker box, SIM card or vehicle; a
     * contract with no subscriptions counts as ready.
     */
    public boolean checkVehiclesAreReady(VeoCustomerContractRef contract) {
        List<VeoSubscription> subs = veoModule.findSubscriptionsByQuery(
                new VeoSubscriptionQuery()
                        .whereContract().is(contract)
        );
        for (VeoSubscription subscription : subs) {
            if (subscription.getTrackerBox() == null || subscription.getSimCard() == null || subscription.getVehicle() == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sums the price of each subscription's type, looked up by name among all types, then applies
     * the DEFAULT setting's guarantee percentage, e.g. prices 100 and 150 at 20 give 250 * 20 /
     * 100 = 50.0.
     */
    public Double calculateGuarantee(List<VeoSubscription> subs) {
        double guarantee = 0;
        VeoSetting setting = veoModule.findSettingById("DEFAULT").get();
        // Collectors.toMap throws IllegalStateException if two types share a name; a subscription
        // whose type name is not in the map makes types.get return null and fails below.
        Map<String, VeoSubscriptionType> types = veoModule.findSubscriptionTypesByQuery(new VeoSubscriptionTypeQuery())
                .stream().collect(Collectors.toMap(x -> x.getName(), x -> x));
        for (VeoSubscription subscription : subs) {
            guarantee += types.get(subscription.getSubscriptionType().getName()).getPrice().doubleValue();
        }

        // An empty subscription list yields 0.0, since the percentage then multiplies zero.
        guarantee = guarantee * setting.getGuaranteePercentage() / 100.00;
        return guarantee;
    }
}
