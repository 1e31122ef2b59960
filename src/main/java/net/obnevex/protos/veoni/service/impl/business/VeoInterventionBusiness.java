/*
 * Builds contract and notice-of-default Word documents from templates, duplicates customer
 * contracts and changes their status, and emails notices for unpaid invoices. The operations read
 * their data through the lazily injected collaborators: contracts and subscriptions from
 * veoModule, customers from customerService, invoices from invoicesModule, with mail going out
 * through shareModule. Document generation fills a placeholder map on an AppDocxBuilder and then
 * builds the resource; for the contract it also attaches per-table cell generators. The email
 * method calls generateNoticeOfDefaultDocx to produce its attachment and then marks the invoice as
 * notified.
 */
package net.obnevex.protos.veoni.service.impl.business;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lombok.extern.slf4j.Slf4j;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.FsResource;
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
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContract;
import net.obnevex.protos.veoni.infra.entity.VeoIntervention;
import net.obnevex.protos.veoni.infra.entity.VeoSubscription;
import net.obnevex.protos.veoni.infra.model.VeoContractStatus;
import net.obnevex.protos.veoni.infra.model.VeoPaymentPlan;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractQuery;
import net.obnevex.protos.veoni.infra.query.VeoInterventionQuery;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionQuery;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@Slf4j
@ForModule("FleetViewManager")
@AppBusiness
public class VeoInterventionBusiness {
    /**
     * Index of the template table filled with one row per group of similar subscriptions; it is
     * compared against context.index() in the table processor.
     */
    private static final int TABLE_1 = 3;
    /**
     * Index of the template table filled with one row per subscription of the contract.
     */
    private static final int TABLE_2 = 10;
    @Autowired
    @Lazy
    private FvmModule veoModule;
    @Autowired
    @Lazy
    private InvcCustomerService customerService;
    @Autowired
    @Lazy
    private InvcCustomerInvoicesModule invoicesModule;
    @Autowired
    @Lazy
    private AppSettingsService settings;
    @Autowired
    @Lazy
    private AppShareModule shareModule;


    /**
     * Scans every intervention and returns the highest number plus one. startCounter is used only
     * when no intervention exists and is not a lower bound: with none stored and startCounter 100
     * the result is 101, while a stored maximum of 7 gives 8 even with startCounter 100.
     */
    public long nextInterventionNumber(VeoIntervention intervention, long startCounter) {
        List<VeoIntervention> allInterventions = veoModule.findInterventionsByQuery(new VeoInterventionQuery());
        long maxNumber = allInterventions.stream().mapToLong(i -> i.getNumber()).max().orElse(startCounter);
        return maxNumber + 1;
    }

    /**
     * Copies an existing contract into a new one in CREATED state that points back to the original
     * through its parent. Its subscriptions are copied with fresh ids and emptied vehicle data.
     */
    public NOptional<VeoCustomerContract> duplicateCustomerContract(VeoCustomerContractRef contract) {
        VeoCustomerContract newContract = veoModule.findCustomerContractByRef(contract).get();
        // The fleet is queried while newContract still carries the original id, so this must stay
        // before setId; after it, toRef would name the copy, which has no subscriptions yet.
        List<VeoSubscription> fleet = veoModule.findSubscriptionsByQuery(
                new VeoSubscriptionQuery().whereContract().is(newContract.toRef())
        );
        // toRef is taken before the id changes, so the parent is the original contract.
        newContract.setParent(newContract.toRef());
        newContract.setId(UUID.randomUUID().toString());
        newContract.setStatus(VeoContractStatus.CREATED);
        if (!fleet.isEmpty()) {
            // peek runs lazily during toList, which is after setId above, so each copied
            // subscription gets the new contract's ref. When the fleet is empty, forUpdateFleet is
            // left as loaded.
            newContract.setForUpdateFleet(fleet.stream().peek(subscription -> {
                subscription.setId(UUID.randomUUID().toString());
                subscription.setContract(newContract.toRef());
                subscription.setVehicleRegistrationNumber("");
                subscription.setBoxSerialNumber("");
                subscription.setVehicle(null);
            }).toList());
        }
        // addCustomerContract receives the copy with its new id, CREATED status, parent and the
        // fleet set above.
        return NOptional.of(veoModule.addCustomerContract(newContract));
    }

    /**
     * Fills VeoniTemplate.docx for one contract. It counts subscriptions per type name and groups
     * similar subscriptions for the summary table. It maps text placeholders from the contract's
     * customer snapshot and payment choices, and lists each subscription in the detail table.
     */
    public FsResource generateDocx(VeoCustomerContractRef contractRef) {
        // Counters per subscription type name; a name other than the four in the switch is counted
        // nowhere and so is left out of equipNum.
        int basic = 0;
        int gold = 0;
        int plat = 0;
        int diam = 0;
        VeoCustomerContract contract = veoModule.findCustomerContractByRef(contractRef).get();
        InvcCustomer customer = customerService.findCustomerByRef(contract.getCustomer()).get();
        // Keys are the first subscription seen of each group under similar, and values are the
        // group's size. For example, A(Gold, model M), B(Gold, M) and C(Basic, M) on the same
        // contract and vehicle type give {A:2, C:1}.
        Map<VeoSubscription, Integer> uniqueTypes = new HashMap<>();
        List<VeoSubscription> fleet = veoModule.findSubscriptionsByQuery(
                new VeoSubscriptionQuery().whereContract().is(contract.toRef())
        );
        for (VeoSubscription subscription : fleet) {
            switch (subscription.getSubscriptionType().getName()) {
                case ("Basic"):
                    basic++;
                    break;
                case ("Gold"):
                    gold++;
                    break;
                case ("Platinum"):
                    plat++;
                    break;
                case ("Diamond"):
                    diam++;
                    break;
            }
            // A subscription becomes a key only when it matches none, and similar tests id
            // equality, so at most one key can match here.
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
        // The template is read from the classpath next to this package and named contract.docx in
        // the built resource.
        AppDocxBuilder document = AppDocxBuilder.of(net.obnevex.protos.core.service.impl.io.FsResources.ofClosableInputStream(
                        getClass().getResourceAsStream("/net/obnevex/protos/veoni/service/impl/VeoniTemplate.docx"),
                        "contract.docx",
                        null
                ));

        // Prepare data for the template
        Map<String, String> placeholders = new HashMap<>();

        // Keys must match the placeholder names in the template; they are resolved later through
        // placeholders::get.
        placeholders.put("codeCom", contract.getCustomerSnapshot().getInstitutionSnapshot().getCommercialCode());
        // Checkbox pair for the exonerated field: the first box is ticked for true, the second for
        // false.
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
        // clientRef is a constant, not read from the contract or customer.
        placeholders.put("clientRef", "CR12345");
        placeholders.put("comCode", contract.getCustomerSnapshot().getInstitutionSnapshot().getCommercialCode());
        // withZone lets the formatter print values that carry no zone, such as an Instant, in the
        // server's default zone, so the printed day depends on where the server runs.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                .withZone(ZoneId.systemDefault());

        // Format the Instant to a readable string
        placeholders.put("dateDebut", formatter.format(contract.getStartDate()));
        placeholders.put("dateFin", formatter.format(contract.getEndDate()));

        // Each type line is ticked when its count is positive: gold 2 gives "[x]Gold : 2", and
        // gold 0 gives "[ ]Gold : 0".
        placeholders.put("basic", basic > 0 ? ("[x]" + "Basic+ : " + basic) : ("[ ]" + "Basic+ : " + basic));
        placeholders.put("gold", gold > 0 ? ("[x]" + "Gold : " + gold) : ("[ ]" + "Gold : " + gold));
        placeholders.put("plat", plat > 0 ? ("[x]" + "Platinum : " + plat) : ("[ ]" + "Platinum : " + plat));
        placeholders.put("diamond", diam > 0 ? ("[x]" + "Diamond : " + diam) : ("[ ]" + "Diamond : " + diam));
        // unitaryValue and totalGuarentee are fixed text that does not depend on the contract or
        // its fleet.
        placeholders.put("unitaryValue", "100" + " DT");
        // Sums only the four counted type names, so it can be lower than the fleet size.
        placeholders.put("equipNum", String.valueOf(basic + gold + plat + diam));
        placeholders.put("totalGuarentee", "5000 DT");

        // There are four payment method blocks, each with a method box and four plan boxes whose
        // suffix 1 to 4 names the method. A plan box is ticked only when both method and plan
        // match: CHECK with QUARTERLY ticks check and quarterly2 and leaves all other boxes blank.
        placeholders.put("pa", contract.getPaymentMethod() == InvcPaymentMethodType.CREDIT_CARD ? "[x]" : "[ ]");
        placeholders.put("monthly1", (contract.getPaymentMethod() == InvcPaymentMethodType.CREDIT_CARD && contract.getPaymentPlan()
                == VeoPaymentPlan.MONTHLY) ? "[x]" : "[ ]");
        placeholders.put("quarterly1", (contract.getPaymentMethod() == InvcPaymentMethodType.CREDIT_CARD && contract.getPaymentPlan()
                == VeoPaymentPlan.QUARTERLY) ? "[x]" : "[ ]");
        placeholders.put("yearly1", (contract.getPaymentMethod() == InvcPaymentMethodType.CREDIT_CARD && contract.getPaymentPlan()
                == VeoPaymentPlan.ANNUALLY) ? "[x]" : "[ ]");
        placeholders.put("semi1", (contract.getPaymentMethod() == InvcPaymentMethodType.CREDIT_CARD && contract.getPaymentPlan()
                == VeoPaymentPlan.SEMIYEARLY) ? "[x]" : "[ ]");

        placeholders.put("check", contract.getPaymentMethod() == InvcPaymentMethodType.CHECK ? "[x]" : "[ ]");
        placeholders.put("monthly2", (contract.getPaymentMethod() == InvcPaymentMethodType.CHECK && contract.getPaymentPlan()
                == VeoPaymentPlan.MONTHLY) ? "[x]" : "[ ]");
        placeholders.put("quarterly2", (contract.getPaymentMethod() == InvcPaymentMethodType.CHECK && contract.getPaymentPlan()
                == VeoPaymentPlan.QUARTERLY) ? "[x]" : "[ ]");
        placeholders.put("yearly2", (contract.getPaymentMethod() == InvcPaymentMethodType.CHECK && contract.getPaymentPlan()
                == VeoPaymentPlan.ANNUALLY) ? "[x]" : "[ ]");
        placeholders.put("semi2", (contract.getPaymentMethod() == InvcPaymentMethodType.CHECK && contract.getPaymentPlan()
                == VeoPaymentPlan.SEMIYEARLY) ? "[x]" : "[ ]");

        placeholders.put("deposit", contract.getPaymentMethod() == InvcPaymentMethodType.TRANSFER ? "[x]" : "[ ]");
        placeholders.put("monthly3", (contract.getPaymentMethod() == InvcPaymentMethodType.TRANSFER && contract.getPaymentPlan()
                == VeoPaymentPlan.MONTHLY) ? "[x]" : "[ ]");
        placeholders.put("quarterly3", (contract.getPaymentMethod() == InvcPaymentMethodType.TRANSFER && contract.getPaymentPlan()
                == VeoPaymentPlan.QUARTERLY) ? "[x]" : "[ ]");
        placeholders.put("yearly3", (contract.getPaymentMethod() == InvcPaymentMethodType.TRANSFER && contract.getPaymentPlan()
                == VeoPaymentPlan.ANNUALLY) ? "[x]" : "[ ]");
        placeholders.put("semi3", (contract.getPaymentMethod() == InvcPaymentMethodType.TRANSFER && contract.getPaymentPlan()
                == VeoPaymentPlan.SEMIYEARLY) ? "[x]" : "[ ]");

        placeholders.put("cash", contract.getPaymentMethod() == InvcPaymentMethodType.CASH ? "[x]" : "[ ]");
        placeholders.put("monthly4", (contract.getPaymentMethod() == InvcPaymentMethodType.CASH && contract.getPaymentPlan()
                == VeoPaymentPlan.MONTHLY) ? "[x]" : "[ ]");
        placeholders.put("quarterly4", (contract.getPaymentMethod() == InvcPaymentMethodType.CASH && contract.getPaymentPlan()
                == VeoPaymentPlan.QUARTERLY) ? "[x]" : "[ ]");
        placeholders.put("yearly4", (contract.getPaymentMethod() == InvcPaymentMethodType.CASH && contract.getPaymentPlan()
                == VeoPaymentPlan.ANNUALLY) ? "[x]" : "[ ]");
        placeholders.put("semi4", (contract.getPaymentMethod() == InvcPaymentMethodType.CASH && contract.getPaymentPlan()
                == VeoPaymentPlan.SEMIYEARLY) ? "[x]" : "[ ]");

        // Each text placeholder is resolved through the map; any name not put above comes back
        // null.
        document.setTextProcessor(placeholders::get);
        // Dispatches on the table's index in the template: TABLE_1 and TABLE_2 get generated rows,
        // and every other table keeps default processing.
        document.setTableProcessor(context -> {
            switch (context.index()) {
                case (TABLE_1): {
                    // Keys are copied into a list so that each row index maps to one fixed group;
                    // row order follows HashMap iteration, not fleet order.
                    List<VeoSubscription> ss = new ArrayList<>(uniqueTypes.keySet());
                    context.processCells(ss.size(), new AppDocxBuilder.CellGenerator() {
                        @Override
                        public Object get(int col, int row, String header) {
                            VeoSubscription subscription = ss.get(row);
                            switch (col) {
                                case 0:
                                    // First column is the number of subscriptions in the group.
                                    return uniqueTypes.get(subscription).toString();
                                case 1:
                                    // Manufacturer may be absent and then prints as empty, while
                                    // box model, subscription type and vehicle type are
                                    // dereferenced directly.
                                    return subscription.getManufacturer() != null ? subscription.getManufacturer().getName() : "";
                                case 2:
                                    return subscription.getTrackerBoxModel().getName();
                                case 3:
                                    return subscription.getSubscriptionType().getName();
                                case 4:
                                    return subscription.getVehicleType().getName();
                            }
                            // Any column index not handled above gets this text.
                            return "introuvable";
                        }
                    });
                    break;
                }

                case (TABLE_2): {
                    // One row per subscription, in the order the query returned them.
                    context.processCells(fleet.size(), new AppDocxBuilder.CellGenerator() {

                        @Override
                        public Object get(int col, int row, String header) {
                            VeoSubscription subscription = fleet.get(row);
                            switch (col) {
                                case 0:
                                    return subscription.getBoxSerialNumber();
                                case 1:
                                    return subscription.getManufacturer() != null ? subscription.getManufacturer().getName() : "";
                                case 2:
                                    return subscription.getTrackerBoxModel().getName();
                                case 3:
                                    return subscription.getSubscriptionType().getName();
                                case 4:
                                    return subscription.getVehicleType().getName();
                                case 5:
                                    // Registration may be null, printed as empty; duplicated
                                    // contracts carry an empty registration.
                                    return subscription.getVehicleRegistrationNumber() != null ? subscription.getVehicleRegistrationNumber() : "";
                            }
                            return "introuvable";
                        }
                    });
                    break;
                }
                default:
                    context.processDefault();
                    break;
            }

        });
        return document.build();
    }

    /**
     * Returns the DOCX resource from generateDocx unchanged.
     */
    public FsResource generatePdf(VeoCustomerContractRef contractRef) {
        return generateDocx(contractRef);
    }

    /**
     * Two subscriptions are similar when their contract, subscription type, tracker box model and
     * vehicle type ids are equal. Manufacturer is not compared, so a group in the summary table
     * shows its first member's manufacturer.
     */
    public boolean similar(VeoSubscription tracker1, VeoSubscription tracker2) {
        return tracker1.getContract().getId().equals(tracker2.getContract().getId()) &&
                tracker1.getSubscriptionType().getId().equals(tracker2.getSubscriptionType().getId()) &&
                tracker1.getTrackerBoxModel().getId().equals(tracker2.getTrackerBoxModel().getId()) &&
                tracker1.getVehicleType().getId().equals(tracker2.getVehicleType().getId());
    }

    /**
     * Sets TERMINATED whatever the current status is and saves the contract; returns true whenever
     * no exception is thrown.
     */
    public boolean terminateContract(VeoCustomerContractRef contract) {
        VeoCustomerContract veoCustomerContract = veoModule.findCustomerContractByRef(contract).get();
        // Set the contract status to TERMINATED
        veoCustomerContract.setStatus(VeoContractStatus.TERMINATED);

        // Persist the changes
        veoModule.updateCustomerContract(veoCustomerContract);
        return true;
    }

    /**
     * Sets ACTIVE whatever the current status is and saves the contract; returns true whenever no
     * exception is thrown.
     */
    public boolean activateContract(VeoCustomerContractRef contract) {
        VeoCustomerContract veoCustomerContract = veoModule.findCustomerContractByRef(contract).get();

        // Set the contract status to ACTIVE
        veoCustomerContract.setStatus(VeoContractStatus.ACTIVE);

        // Persist the changes
        veoModule.updateCustomerContract(veoCustomerContract);
        return true;
    }

    public List<VeoCustomerContract> findActiveContractsByCustomer(InvcCustomerRef customerRef) {
        // Use the find method in the module to search for contracts by customer reference
        // and status ACTIVE.
        VeoCustomerContractQuery query = new VeoCustomerContractQuery()
                .whereCustomer().is(customerRef)
                .whereStatus().eq(VeoContractStatus.ACTIVE);
        return veoModule.findCustomerContractsByQuery(query);
    }


    /**
     * Fills VeoniMiseEnDemeure.docx with the invoice's customer and invoice data and the current
     * time, using text placeholders only.
     */
    public FsResource generateNoticeOfDefaultDocx(InvcCustomerPieceRef invoiceRef) {
        AppDocxBuilder document = AppDocxBuilder.of(FsResources.ofClosableInputStream(
                getClass().getResourceAsStream("/net/obnevex/protos/veoni/service/impl/VeoniMiseEnDemeure.docx"),
                "MiseEnDemeure.docx",
                null
        ));

        Map<String, String> placeholders = new HashMap<>();
        InvcCustomerPiece invoice = invoicesModule.findCustomerPieceByRef(invoiceRef).get();
        InvcCustomer customer = customerService.findCustomerByRef(invoice.getCustomer()).get();
        placeholders.put("customerName", customer.getName());
        placeholders.put("customerPhoneNumber", customer.getPhoneNumber());
        placeholders.put("customerAddress", customer.getBillingAddress());

        placeholders.put("invoiceNum", invoice.getRefNumber());
        placeholders.put("invoiceTotal", invoice.getTotal().toString());
        // invoiceDate uses toString, so its format is that of the date type, unlike the dd/MM/yyyy
        // HH:mm pattern of currentDate.
        placeholders.put("invoiceDate", invoice.getDate().toString());
        placeholders.put("deadline", "15 jours");

        // The current time comes from LocalDateTime.now, in the server's default zone.
        placeholders.put("currentDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")).toString());
        document.setTextProcessor(placeholders::get);
        return document.build();
    }

    /**
     * Sends the notice to the customer's billing email and marks the invoice as notified. Returns
     * true once sendEmail has returned; a missing customer or address, or a failure inside the
     * try, gives false.
     */
    public boolean onSendNoticeOfDefaultEmail(InvcCustomerPieceRef invoiceRef) {
        InvcCustomerPiece invoice = invoicesModule.findCustomerPieceByRef(invoiceRef).get();
        boolean isSent = false;
        String customerEmail = null;
        // The attachment is built before the customer check, so it is generated even when nothing
        // is sent. This call and the invoice lookup sit outside the try, so their exceptions reach
        // the caller.
        FsResource noticeOfDefaultFile = this.generateNoticeOfDefaultDocx(invoiceRef);
        String emailSubject = "Facture VEONI";
        try {
            InvcCustomer customer = customerService.findCustomerByRef(invoice.getCustomer()).orNull();
            // With no customer or a blank billing address the method returns false without
            // logging.
            if (customer != null && NBlankable.isNonBlank(customer.getInstitutionSnapshot().getBillingEmailAddress())) {
                // {{invoiceRef}} in the content is bound by the setVar calls in the same builder
                // chain; the subject is not templated, so it names the reference itself.
                shareModule.sendEmail(
                        new AppEmailBuilder()
                                .setSubject("Mise en demeure de paiement de facture : " + invoice.getRefNumber())
                                .setContent("Madame, Monsieur,\n" +
                                        "Veuillez trouver ci-joint la mise en demeure concernant le non-paiement de la facture n° {{invoiceRef}}.\n" +
                                        "Je vous prie de bien vouloir en prendre connaissance et d'agir en conséquence.\n" +
                                        "Cordialement.\n")
                                .setTo(customerEmail=customer.getInstitutionSnapshot().getBillingEmailAddress())
                                .addAttachment(noticeOfDefaultFile)
                                .setVar("date", () -> LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")))
                                .setVar("invoiceRef", invoice::getRefNumber)
                                .setVar("customerName", customer::getName)
                );

                // isSent is set before the invoice update, so if updateCustomerPiece throws, the
                // method logs and still returns true.
                isSent = true;
                invoice.setEmailNoticeOfDefaultSent(true);
                invoicesModule.updateCustomerPiece(invoice);
            }
        } catch (Exception ex) {
            // customerEmail is assigned only inside the builder chain, so the log shows null when
            // the failure came before setTo ran.
            log.error("unable to send invoice email \"{}\" to account {} : {}", emailSubject, customerEmail, ex);
        }
        return isSent;
    }


}
