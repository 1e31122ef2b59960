/*
 * Keeps a customer contract consistent with its customer, institution and subscriptions around
 * each save. Before an add or update, onBeforeAddOrUpdate creates or refreshes the customer and
 * its institution from the contract's customer snapshot, assigns a reference number and name on
 * add, and decides whether a CREATED or IMPORTED contract may move to PENDING from required
 * fields, attachment types and stored subscriptions. After the save, onAfterAddOrUpdate applies
 * the contract's edited fleet list to its stored subscriptions and then aligns subscription
 * statuses with the contract status. The before phase runs validateAttachments ahead of
 * validateStatusBeforeAddOrUpdate, which relies on the attachment list being non-null.
 */
package net.obnevex.protos.veoni.service.impl.interceptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCollectionDiff;
import net.obnevex.nuts.util.NCollectionDiffChange;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.entity.AppMinimalEntity;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.common.RefNumberInfo;
import net.obnevex.protos.core.infra.model.info.AppLegalEntityType;
import net.obnevex.protos.core.infra.shared.AppContactInfo;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.customers.infra.entity.InvcCustomer;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;
import net.obnevex.protos.institutions.infra.entity.AppInstitution;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.modules.attachments.infra.model.FsAttachment;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicle;
import net.obnevex.protos.vehicles.service.api.AvlVehiclesModule;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContract;
import net.obnevex.protos.veoni.infra.entity.VeoSimCard;
import net.obnevex.protos.veoni.infra.entity.VeoSubscription;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBox;
import net.obnevex.protos.veoni.infra.model.VeoContractStatus;
import net.obnevex.protos.veoni.infra.model.VeoSimCardStatusType;
import net.obnevex.protos.veoni.infra.model.VeoSubscriptionStatus;
import net.obnevex.protos.veoni.infra.model.VeoTrackerBoxStatusType;
import net.obnevex.protos.veoni.infra.query.VeoSimCardQuery;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionQuery;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxQuery;
import net.obnevex.protos.veoni.service.api.FvmModule;
import net.obnevex.protos.veoni.service.impl.business.VeoCustomerContractBusiness;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * Registers the class as an entity interceptor for VeoCustomerContract in the "FleetViewManager"
 * module; each method below picks its phases with the same annotation.
 */
@AppEntityInterceptor(module = "FleetViewManager", types = VeoCustomerContract.class)
@Component
public class VeoCustomerContractInterceptor{
    @Autowired
    @Lazy
    private FvmModule veoModule;

    /**
     * Used to look up customers by name or ref and to add or update them.
     */
    @Autowired
    @Lazy
    private InvcCustomersModule customersModule;

    @Autowired
    @Lazy
    private AppInstitutionsModule institutionsModule;

    @Autowired
    @Lazy
    private AvlVehiclesModule vehiclesModule;

    @Autowired
    @Lazy
    private AppSettingsService settings;

    /**
     * Supplies the next contract reference number when a contract is added without one.
     */
    @Autowired
    @Lazy
    private VeoCustomerContractBusiness customerContractBusiness;

    /**
     * Runs before both add and update and works on the contract taken from the event, changing it
     * in place rather than building a new one.
     */
    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE})
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {

        VeoCustomerContract contract = (VeoCustomerContract) event.getUserValue();
        // Defaulting to true means the unboxing test further down, which decides institution
        // propagation, never meets null.
        contract.setPropagateToInstitution(
                contract.getPropagateToInstitution() != null ? contract.getPropagateToInstitution() : true
        );
        // The ref is read before the branches below can replace the contract's customer; the
        // existing-customer branch loads the stored record through it.
        InvcCustomerRef newCustomerRef = contract.getCustomer();
        InvcCustomer newCustomerSnapshot = contract.getCustomerSnapshot();
        // The legal entity type is derived only when the snapshot, its institution snapshot and
        // its legal status are all present; a legal status short name "P" forces PERSON.
        if(newCustomerSnapshot!=null && contract.getCustomerSnapshot().getInstitutionSnapshot() != null && contract.getCustomerSnapshot().getInstitutionSnapshot().getInstitutionLegalStatus() != null)
        {
            if( "P".equals(contract.getCustomerSnapshot().getInstitutionSnapshot().getInstitutionLegalStatus().getShortName())  )
            {
                newCustomerSnapshot.setLegalEntityType(AppLegalEntityType.PERSON);
            }
            else {
                // For any other short name a null or non-PERSON type becomes CORPORATE, while a
                // type already set to PERSON is kept; for example short name "SA" with a null type
                // gives CORPORATE.
                if((newCustomerSnapshot.getLegalEntityType() != AppLegalEntityType.PERSON) || (newCustomerSnapshot.getLegalEntityType() == null)){
                    newCustomerSnapshot.setLegalEntityType(AppLegalEntityType.CORPORATE);
                }
            }
        }

        // A blank customer ref means a new customer is created: the snapshot is then required and
        // its name must not match an existing customer.
        if (NBlankable.isBlank(contract.getCustomer())) {
            if (newCustomerSnapshot == null) {
                throw new IllegalArgumentException(NMsg.ofC("missing customer info").toString());
            }
            // Any match from the name lookup rejects the save, on add and update alike, whenever
            // the customer ref is blank.
            if (!customersModule.findCustomerByName(newCustomerSnapshot.getName()).isEmpty()) {
                throw new IllegalArgumentException(NMsg.ofC("customer having the same name already exists").toString());
            }
            // The new customer copies only CIN, billing bank, legal entity type, tax id, name and
            // institution from the snapshot; fields such as billing address or phone number are
            // not carried over.
            InvcCustomer customer = new InvcCustomer();
            customer.setCin(newCustomerSnapshot.getCin());
            customer.setBillingBank(newCustomerSnapshot.getBillingBank());
            customer.setLegalEntityType(newCustomerSnapshot.getLegalEntityType());
            customer.setTaxIdNumber(newCustomerSnapshot.getTaxIdNumber());
            customer.setName(newCustomerSnapshot.getName());
            customer.setLegalEntityType(newCustomerSnapshot.getLegalEntityType());
            customer.setInstitutionSnapshot(newCustomerSnapshot.getInstitutionSnapshot());
            // The institution is added first because the customer's institution ref on the next
            // line needs the saved institution; the snapshot's institution is replaced by the
            // returned one.
            newCustomerSnapshot.setInstitutionSnapshot(institutionsModule.addInstitution(newCustomerSnapshot.getInstitutionSnapshot()));
            customer.setInstitution(newCustomerSnapshot.getInstitutionSnapshot().toRef());
            if (newCustomerSnapshot.getInstitutionSnapshot().getContact() == null) {
                newCustomerSnapshot.getInstitutionSnapshot().setContact(new AppContactInfo());
            }

            customer.setHomeInstitution(contract.getHomeInstitution());
            // The stored customer replaces the snapshot on the contract, so the name, CIN and
            // institution read later come from what addCustomer returned.
            customer = customersModule.addCustomer(customer);
            contract.setCustomer(customer.toRef());
            newCustomerSnapshot = customer;
            contract.setCustomerSnapshot(newCustomerSnapshot);
        } else {
            // For an existing customer the stored record is the base and the incoming snapshot's
            // listed fields are written over it, so fields not copied keep their stored values.
            // Without a snapshot the stored customer is used unchanged and not updated.
            InvcCustomer oldCustomerSnapshot = customersModule.findCustomerByRef(newCustomerRef).get();
            if (newCustomerSnapshot != null) {
                oldCustomerSnapshot.setCin(newCustomerSnapshot.getCin());
                oldCustomerSnapshot.setBillingBank(newCustomerSnapshot.getBillingBank());
                oldCustomerSnapshot.setTaxIdNumber(newCustomerSnapshot.getTaxIdNumber());
                oldCustomerSnapshot.setName(newCustomerSnapshot.getName());
                oldCustomerSnapshot.setAbroad(newCustomerSnapshot.isAbroad());
                oldCustomerSnapshot.setInstitutionSnapshot(newCustomerSnapshot.getInstitutionSnapshot());
                oldCustomerSnapshot.setLegalEntityType(newCustomerSnapshot.getLegalEntityType());
                oldCustomerSnapshot.setCustomsIdNumber(newCustomerSnapshot.getCustomsIdNumber());
                oldCustomerSnapshot.setIdentity(newCustomerSnapshot.getIdentity());
                oldCustomerSnapshot.setBillingAddress(newCustomerSnapshot.getBillingAddress());
                oldCustomerSnapshot.setBillingBank(newCustomerSnapshot.getBillingBank());
                oldCustomerSnapshot.setBusinessProviderName(newCustomerSnapshot.getBusinessProviderName());
                oldCustomerSnapshot.setCin(newCustomerSnapshot.getCin());
                oldCustomerSnapshot.setDefaultCurrency(newCustomerSnapshot.getDefaultCurrency());
                oldCustomerSnapshot.setMainContact(newCustomerSnapshot.getMainContact());
                oldCustomerSnapshot.setName(newCustomerSnapshot.getName());
                oldCustomerSnapshot.setPhoneNumber(newCustomerSnapshot.getPhoneNumber());
                oldCustomerSnapshot.setNotificationAddress(newCustomerSnapshot.getNotificationAddress());
            // Propagation happens only when a snapshot was supplied, and is on unless the contract
            // explicitly set the flag to false.
            if(contract.getPropagateToInstitution()){
                // Because the institution snapshot was just copied from the incoming snapshot,
                // this branch runs whenever that snapshot carried an institution; the stored
                // institution is loaded by the customer's institution ref, or the incoming
                // snapshot's ref when the stored one is null, combined via deepCopy with the
                // incoming institution, and saved.
                if (oldCustomerSnapshot.getInstitutionSnapshot() != null) {
                    AppInstitution customerInstitution = institutionsModule.findInstitutionById(NOptional.of(oldCustomerSnapshot.getInstitution()).orElse(newCustomerSnapshot.getInstitution()).getId()).get();
                    AppInstitution updated = newCustomerSnapshot.getInstitutionSnapshot();
                    customerInstitution.deepCopy(updated);
                    // The institution's contact phone follows the customer's phone number, which
                    // was itself just copied from the snapshot.
                    customerInstitution.getContact().setPhoneNumber(oldCustomerSnapshot.getPhoneNumber());
                    // This institution save is wrapped in Sudo.callPrivileged, while the customer
                    // update below is called directly.
                    Sudo.callPrivileged(()-> institutionsModule.updateInstitution(customerInstitution));
                    oldCustomerSnapshot.setInstitution(customerInstitution.toRef());
                    oldCustomerSnapshot.setInstitutionSnapshot(customerInstitution);
                    oldCustomerSnapshot.getInstitutionSnapshot().setEnterpriseActivity(customerInstitution.getEnterpriseActivity());
                }
                else if (oldCustomerSnapshot.getInstitution() != null) {
                    AppInstitution customerInstitution = institutionsModule.findInstitutionById(oldCustomerSnapshot.getInstitution().getId()).get();
                    oldCustomerSnapshot.setInstitution(customerInstitution.toRef());
                    oldCustomerSnapshot.setInstitutionSnapshot(customerInstitution);
                    oldCustomerSnapshot.getInstitutionSnapshot().setEnterpriseActivity(customerInstitution.getEnterpriseActivity());
                }
            }
                // Saved after propagation so the customer carries the refreshed institution ref
                // and snapshot.
                customersModule.updateCustomer(oldCustomerSnapshot);
            }
            // Whether or not a snapshot was supplied, the contract ends up pointing at the stored
            // customer.
            newCustomerSnapshot = oldCustomerSnapshot;
            contract.setCustomer(newCustomerSnapshot.toRef());
            contract.setCustomerSnapshot(newCustomerSnapshot);
        }
        RefNumberInfo refNumberInfo = contract.getRefNumberInfo();
        // A number is generated only on add and only when none was supplied; on update the
        // existing ref number info is used as is.
        if (event.getPhase() == AppEntityInterceptorPhase.BEFORE_ADD && NBlankable.isBlank(refNumberInfo)) {
            refNumberInfo = customerContractBusiness.nextContractNumber(contract, 0L);
            contract.setRefNumberInfo(refNumberInfo);
        }
        // The contract name joins the customer name and the reference number; a customer "Alpha"
        // with ref number "C-0012" gives "Alpha-C-0012".
        contract.setName(contract.getCustomerSnapshot().getName() + "-" + refNumberInfo.getRefNumber());
        // Defaulting the status here also keeps the status switch in
        // validateStatusBeforeAddOrUpdate from receiving null.
        if (contract.getStatus() == null) {
            contract.setStatus(VeoContractStatus.CREATED);
        }
        //check if all data is OK it goes into pending
            boolean shouldGoPending=true, docCinExists=false, docSignedContractExists=false, docArabicContractExists=false, docRneExists=false;
            // Each flag records whether at least one attachment with that type short name is
            // present; attachments with no type or no short name map to an empty string and match
            // none.
            if (contract.getAttachments()!=null) {
                for (FsAttachment attachment : contract.getAttachments()) {
                    String sn = NOptional.of(attachment).then(x->x.getType()).then(x -> x.getShortName()).orElse("");
                    if (sn.equals("cin")) {
                        docCinExists = true;
                    }
                    if (sn.equals("customer-contract")) {
                        docSignedContractExists = true;
                    }
                    if (sn.equals("arabic-contract")) {
                        docArabicContractExists = true;
                    }
                    if (sn.equals("rne")) {
                        docRneExists = true;
                    }
                }
            }

            // These checks use == null, so an empty string counts as present here, while
            // validateStatusBeforeAddOrUpdate uses blank checks; every legal status needs these
            // fields plus the "cin", "arabic-contract" and "customer-contract" documents.
            if ( contract.getCustomerSnapshot().getCin() ==null ||
                 contract.getCustomerSnapshot().getTaxIdNumber()==null ||
                 contract.getCustomerSnapshot().getBillingAddress()==null ||
                 contract.getCustomerSnapshot().getInstitutionSnapshot().getRepresentativeName()==null ||
                 contract.getCustomerSnapshot().getInstitutionSnapshot().getRepresentativePhone()==null ||
                 contract.getCustomerSnapshot().getInstitutionSnapshot().getRepresentativeEmail()==null ||
                 contract.getCustomerSnapshot().getInstitutionSnapshot().getRepresentativeAddress()==null ||
                 !docCinExists ||
                 !docArabicContractExists ||
                 !docSignedContractExists
            ){
                shouldGoPending = false;
            }
            // Any legal status other than "P" also needs the enterprise, technical-contact and
            // trade fields and an "rne" document. The institution snapshot is read here without a
            // null check; a missing legal status counts as not "P".
            if (!"P".equals(NOptional.of(contract.getCustomerSnapshot().getInstitutionSnapshot().getInstitutionLegalStatus()).map(x -> x.getShortName()).orNull())){
                if (   contract.getCustomerSnapshot().getInstitutionSnapshot().getRepresentativeCin()==null ||
                       contract.getCustomerSnapshot().getInstitutionSnapshot().getEnterpriseActivity()==null ||
                       contract.getCustomerSnapshot().getInstitutionSnapshot().getContact().getLocality()==null ||
                       contract.getCustomerSnapshot().getInstitutionSnapshot().getTradeIdNumber()==null ||
                       contract.getCustomerSnapshot().getInstitutionSnapshot().getTaxIdNumber()==null ||
                       contract.getCustomerSnapshot().getInstitutionSnapshot().getRneIdNumber()==null ||
                       contract.getCustomerSnapshot().getInstitutionSnapshot().getTechnicalContactAddress()==null ||
                       contract.getCustomerSnapshot().getInstitutionSnapshot().getTechnicalContactPhone()==null ||
                       contract.getCustomerSnapshot().getInstitutionSnapshot().getTechnicalContactCin()==null ||
                       contract.getCustomerSnapshot().getInstitutionSnapshot().getTechnicalContactName()==null ||
                       contract.getCustomerSnapshot().getInstitutionSnapshot().getTechnicalContactEmail()==null ||
                       !docRneExists
                ){
                    shouldGoPending = false;
                }
            }

            // validateAttachments must come first because validateStatusBeforeAddOrUpdate calls
            // isEmpty and stream on the list; that method may itself move a CREATED contract to
            // PENDING, and the subscription check then inspects it.
            validateAttachments(contract);
            validateStatusBeforeAddOrUpdate(contract);
            shouldGoPending = validateSubscriptionBeforeActivatedCustomerContract(contract, shouldGoPending);
            // Only CREATED or IMPORTED contracts are promoted by the flag; a contract already
            // PENDING keeps that status even when the flag ends up false, and other statuses are
            // left as they are.
            if ((contract.getStatus() == VeoContractStatus.CREATED || contract.getStatus() == VeoContractStatus.IMPORTED) ){
                if(shouldGoPending) contract.setStatus(VeoContractStatus.PENDING);
            }

    }

    /**
     * The fleet diff runs before the status step, so subscriptions it adds as ACTIVE are then
     * covered by the status step; under a SUSPENDED contract they are added ACTIVE and then set to
     * DEACTIVATED.
     */
    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.AFTER_ADD, AppEntityInterceptorPhase.AFTER_UPDATE})
    public void onAfterAddOrUpdate(AppInterceptorEvent event) {
        event.getPrincipal();
        VeoCustomerContract contract = (VeoCustomerContract) event.getUserValue();
        updateSubscriptionsAfterAddOrUpdate(contract);
        // The previous value lets the status step tell a contract resumed from SUSPENDED or
        // TERMINATED from one that was already ACTIVE.
        updateSubscriptionStatusAfterAddOrUpdate(contract, event.getPreviousValue());
    }

    /**
     * Acts only on CREATED contracts; every other status falls to the default and is left
     * untouched.
     */
    private static void validateStatusBeforeAddOrUpdate(VeoCustomerContract contract) {
        switch (contract.getStatus()) {
            case CREATED: {
                // The legal status is asserted before its short name is read below.
                NAssert.requireNamedNonBlank(contract.getCustomerSnapshot().getInstitutionSnapshot().getInstitutionLegalStatus(), "institutionLegalStatus");
                // contract person info fields
                boolean personInfoField = false;
                //contract enterprise info fields
                boolean enterpriseInfoField = false;
                //attachements
                boolean hasAttachments = false;

                // isPerson selects which required field set and which attachment count apply.
                boolean isPerson = "P".equals(contract.getCustomerSnapshot().getInstitutionSnapshot().getInstitutionLegalStatus().getShortName());

                if (!isPerson) {
                    // Every listed field must be non-blank, so an empty string fails here; unlike
                    // the pending check in onBeforeAddOrUpdate, this list also requires the
                    // contact's social email.
                    enterpriseInfoField = !NBlankable.isBlank(contract.getCustomerSnapshot().getInstitutionSnapshot().getTechnicalContactName())
                            && !NBlankable.isBlank(contract.getCustomerSnapshot().getInstitutionSnapshot().getTechnicalContactCin())
                            && !NBlankable.isBlank(contract.getCustomerSnapshot().getInstitutionSnapshot().getTechnicalContactPhone())
                            && !NBlankable.isBlank(contract.getCustomerSnapshot().getInstitutionSnapshot().getTechnicalContactAddress())
                            && !NBlankable.isBlank(contract.getCustomerSnapshot().getInstitutionSnapshot().getTechnicalContactEmail())
                            && !NBlankable.isBlank(contract.getCustomerSnapshot().getInstitutionSnapshot().getRepresentativeName())
                            && !NBlankable.isBlank(contract.getCustomerSnapshot().getInstitutionSnapshot().getRepresentativeCin())
                            && !NBlankable.isBlank(contract.getCustomerSnapshot().getInstitutionSnapshot().getRepresentativePhone())
                            && !NBlankable.isBlank(contract.getCustomerSnapshot().getInstitutionSnapshot().getRepresentativeAddress())
                            && !NBlankable.isBlank(contract.getCustomerSnapshot().getInstitutionSnapshot().getRepresentativeEmail())
                            && !NBlankable.isBlank(contract.getCustomerSnapshot().getInstitutionSnapshot().getEnterpriseActivity())
                            && !NBlankable.isBlank(contract.getCustomerSnapshot().getInstitutionSnapshot().getContact().getLocality())
                            && !NBlankable.isBlank(contract.getCustomerSnapshot().getInstitutionSnapshot().getTradeIdNumber())
                            && !NBlankable.isBlank(contract.getCustomerSnapshot().getInstitutionSnapshot().getTaxIdNumber())
                            && !NBlankable.isBlank(contract.getCustomerSnapshot().getInstitutionSnapshot().getRneIdNumber())
                            && !NBlankable.isBlank(contract.getCustomerSnapshot().getInstitutionSnapshot().getContact().getSocialEmail());

                    // The list is non-null here because validateAttachments ran first; an empty
                    // list leaves hasAttachments false.
                    if (!contract.getAttachments().isEmpty()) {
                        // distinct() applies to the type names, so all four types are required.
                        hasAttachments = contract.getAttachments().stream()
                                .map(attachment -> NOptional.of(attachment).map(x -> x.getType()).map(x -> x.getShortName()).orNull())
                                .filter(shortName -> {
                            // Null short names and any other types are dropped, so after
                            // distinct() the count lies between 0 and 4.
                            if (shortName != null && (shortName.equals("cin") || shortName.equals("rne") || shortName.equals("customer-contract") || shortName.equals("arabic-contract"))) {
                                return true;
                            }
                            return false;
                        }).distinct().count() == 4;
                    }
                    // PENDING is set here on its own terms, independent of the shouldGoPending
                    // flag the caller computes.
                    if (enterpriseInfoField && hasAttachments) {
                        contract.setStatus(VeoContractStatus.PENDING);
                    }
                } else {
                    // A person needs a customer ref, a non-blank CIN and the 3 attachment types,
                    // counted by distinct type name as above.
                    personInfoField = contract.getCustomer() != null
                            && !NBlankable.isBlank(contract.getCustomerSnapshot().getCin());
                    // There is no isEmpty guard here: an empty list counts 0 and fails, and types
                    // cin, cin, customer-contract count 2 and also fail.
                    hasAttachments = contract.getAttachments().stream()
                            .map(attachment -> NOptional.of(attachment).map(x -> x.getType()).map(x -> x.getShortName()).orNull())
                            .filter(shortName -> {
                        return shortName != null && (
                                shortName.equals("cin")
                                        || shortName.equals("customer-contract")
                                        || shortName.equals("arabic-contract")
                        );
                    }).distinct().count() == 3;
                    if (personInfoField && hasAttachments) {
                        contract.setStatus(VeoContractStatus.PENDING);
                    }
                    // For a person the representative fills the technical contact and admin
                    // fields, the phone going to both admin phone and admin GSM; this happens on
                    // every CREATED person save, whatever the attachment result.
                    contract.getCustomerSnapshot().getInstitutionSnapshot().setTechnicalContactName(contract.getCustomerSnapshot().getInstitutionSnapshot().getRepresentativeName());
                    contract.getCustomerSnapshot().getInstitutionSnapshot().setTechnicalContactCin(contract.getCustomerSnapshot().getInstitutionSnapshot().getRepresentativeCin());
                    contract.getCustomerSnapshot().getInstitutionSnapshot().setTechnicalContactPhone(contract.getCustomerSnapshot().getInstitutionSnapshot().getRepresentativePhone());
                    contract.getCustomerSnapshot().getInstitutionSnapshot().setTechnicalContactEmail(contract.getCustomerSnapshot().getInstitutionSnapshot().getRepresentativeEmail());
                    contract.getCustomerSnapshot().getInstitutionSnapshot().setAdminFullName(contract.getCustomerSnapshot().getInstitutionSnapshot().getRepresentativeName());
                    contract.getCustomerSnapshot().getInstitutionSnapshot().setAdminPhone(contract.getCustomerSnapshot().getInstitutionSnapshot().getRepresentativePhone());
                    contract.getCustomerSnapshot().getInstitutionSnapshot().setAdminGSM(contract.getCustomerSnapshot().getInstitutionSnapshot().getRepresentativePhone());
                    contract.getCustomerSnapshot().getInstitutionSnapshot().setAdminEmail(contract.getCustomerSnapshot().getInstitutionSnapshot().getRepresentativeEmail());
                }
                break;
            }
            default:
                break;
        }
    }
    /**
     * Lets later code iterate and stream the list: a null list becomes an empty one, otherwise
     * null entries are dropped into a new list.
     */
    private static void validateAttachments(VeoCustomerContract contract){
        if(contract.getAttachments()==null)
        {
            contract.setAttachments(new ArrayList());
        }
        else {
            // clean attachments
            contract.setAttachments(contract
                    .getAttachments()
                    .stream().filter(Objects::nonNull)
                    .peek(
                            x -> {
                            }
                    )
                    .collect(Collectors.toList()));
        }
    }
    /**
     * Applies the edited fleet list against the subscriptions stored for the contract; a null list
     * leaves them untouched, otherwise the two lists are compared with entries paired by id.
     */
    private void updateSubscriptionsAfterAddOrUpdate(VeoCustomerContract contract) {
        List<VeoSubscription> forUpdateFleet = contract.getForUpdateFleet();
        if (forUpdateFleet != null) {
            List<VeoSubscription> old = veoModule.findSubscriptionsByQuery(new VeoSubscriptionQuery().whereContract().is(contract.toRef()));
            for (NCollectionDiffChange<VeoSubscription> d : NCollectionDiff.of(old, forUpdateFleet).idResolver(AppMinimalEntity::getId).diff()) {
                switch (d.mode()) {
                    case ADDED: {
                        VeoSubscription v = d.newValue();
                        // An added subscription is saved as a new ACTIVE subscription bound to
                        // this contract, its tenant and home institution, whatever id or status it
                        // arrived with.
                        v.setId(null);
                        v.setStatus(VeoSubscriptionStatus.ACTIVE);
                        v.setTenant(contract.getTenant());
                        v.setContract(contract.toRef());
                        v.setHomeInstitution(contract.getHomeInstitution());
                        veoModule.addSubscription(v);
                        break;
                    }
                    case CHANGED: {
                        VeoSubscription nv = d.newValue();
                        VeoSubscription ov = d.oldValue();
                        ov.setVehicleRegistrationNumber(nv.getVehicleRegistrationNumber());
                        ov.setBoxSerialNumber(nv.getBoxSerialNumber());
                        ov.setSubscriptionType(nv.getSubscriptionType());
                        ov.setTrackerBoxModel(nv.getTrackerBoxModel());
                        ov.setVehicleType(nv.getVehicleType());
                        ov.setVehicleModel(nv.getVehicleModel());
                        ov.setInstalled(nv.isInstalled());
                        // Unlike ADDED, a changed subscription takes its status from the incoming
                        // value, and the stored instance is the one saved.
                        ov.setStatus(nv.getStatus());
                        ov.setContract(contract.toRef());
                        ov.setHomeInstitution(contract.getHomeInstitution());
                        // The vehicle ref is re-resolved from the registration number, creating
                        // the vehicle when none exists; the ref is null when the lookup yields
                        // nothing.
                        ov.setVehicle(vehiclesModule.findOrCreateVehicleByRegistrationNumber(
                                ov.getVehicleRegistrationNumber()
                        ).map(NCreated::get).map(AvlVehicle::toRef).orNull());
                        veoModule.updateSubscription(ov);
                        break;
                    }
                    case REMOVED: {
                        // Removed subscriptions are deleted with RemoveStrategy.HARD.
                        veoModule.removeSubscription(d.oldValue().getId(), RemoveStrategy.HARD);
                        break;
                    }
                }
            }
        }

    }

    /**
     * Called from the before phase, so it sees the subscriptions already stored for the contract,
     * not the fleet edits applied after the save; it inspects them only when the contract is
     * PENDING or the caller's flag is set, and returns the possibly cleared flag.
     */
    private Boolean validateSubscriptionBeforeActivatedCustomerContract(VeoCustomerContract contract,Boolean shouldGoPending) {
        VeoContractStatus status = contract.getStatus();
        if (status == VeoContractStatus.PENDING || shouldGoPending) {
            List<VeoSubscription> subList = veoModule.findSubscriptionsByQuery(new VeoSubscriptionQuery().whereContract().is(contract.toRef()));
            // With no stored subscriptions the flag is returned unchanged.
            if(subList.size()==0){
                return shouldGoPending;
            }
            else {
                for (int i = 0; i < subList.size(); i++) {
                    VeoSubscription sub = subList.get(i);
                    // Errors name the vehicle when it has a name, otherwise its 1-based position;
                    // the third subscription without a vehicle gives "veicule à la position 3".
                    String vname = (!NBlankable.isBlank(sub.getVehicle()) && !NBlankable.isBlank(sub.getVehicle().getName())) ? sub.getVehicle().getName() : "veicule à la position " + (i + 1);

                    // A blank registration number blocks promotion to PENDING but does not throw,
                    // unlike the checks below.
                    if (NBlankable.isBlank(sub.getVehicleRegistrationNumber())) {
                        shouldGoPending=false;
                    }
                    if (NBlankable.isBlank(sub.getCustomer())) {
                        throw new IllegalArgumentException("Client manquant pour " + vname);
                    }
                    if (NBlankable.isBlank(sub.getContract())) {
                        throw new IllegalArgumentException("Contrat manquant pour " + vname);
                    }
                    if (NBlankable.isBlank(sub.getStatus())) {
                        throw new IllegalArgumentException("Status manquant pour " + vname);
                    }
                    if (NBlankable.isBlank(sub.getSubscriptionType())) {
                        throw new IllegalArgumentException("Type d'abonnemant manquant pour " + vname);
                    }
                }
            }
        }
        return shouldGoPending;
    }

    /**
     * ACTIVE re-saves the contract's active subscriptions; when the contract comes back from
     * SUSPENDED or TERMINATED, it also sets the DEACTIVATED ones, which those statuses left, back to
     * ACTIVE. SUSPENDED and TERMINATED set the active ones to DEACTIVATED. Any other status except
     * EXPIRED does nothing.
     */
    private void updateSubscriptionStatusAfterAddOrUpdate(VeoCustomerContract contract, VeoCustomerContract previous) {
        VeoContractStatus status = contract.getStatus();
        switch (status) {
            case ACTIVE: {
                // Resumed means the previous state was SUSPENDED or TERMINATED; TERMINATED to
                // ACTIVE also picks up DEACTIVATED subscriptions, while ACTIVE to ACTIVE re-saves
                // only the ACTIVE ones.
                boolean resumed = previous != null && (previous.getStatus() == VeoContractStatus.SUSPENDED || previous.getStatus() == VeoContractStatus.TERMINATED);
                List<VeoSubscription> subList = veoModule.findSubscriptionsByQuery(new VeoSubscriptionQuery().whereContract().is(contract.toRef()).whereStatus().includeAll(resumed
                        ? Arrays.asList(VeoSubscriptionStatus.ACTIVE, VeoSubscriptionStatus.DEACTIVATED) : Arrays.asList(VeoSubscriptionStatus.ACTIVE)).end());
                for (VeoSubscription sub : subList) {
                    sub.setStatus(VeoSubscriptionStatus.ACTIVE);
                    veoModule.updateSubscription(sub);
                }
                break;
            }
            case SUSPENDED: {
                List<VeoSubscription> subList = veoModule.findSubscriptionsByQuery(new VeoSubscriptionQuery().whereContract().is(contract.toRef()).whereStatus().is(VeoSubscriptionStatus.ACTIVE));
                for (VeoSubscription sub : subList) {
                    if (sub.getStatus() == VeoSubscriptionStatus.ACTIVE) {
                        sub.setStatus(VeoSubscriptionStatus.DEACTIVATED);
                        veoModule.updateSubscription(sub);
                    }
                }
                break;
            }
            case TERMINATED: {
                List<VeoSubscription> subList = veoModule.findSubscriptionsByQuery(new VeoSubscriptionQuery().whereContract().is(contract.toRef()).whereStatus().is(VeoSubscriptionStatus.ACTIVE));
                for (VeoSubscription sub : subList) {
                    sub.setStatus(VeoSubscriptionStatus.DEACTIVATED);
                    veoModule.updateSubscription(sub);
                }
                break;
            }
            case EXPIRED: {
                // Subscriptions are picked by contract and in-use flag and re-saved without
                // changes here.
                List<VeoSubscription> subList = veoModule.findSubscriptionsByQuery(new VeoSubscriptionQuery().whereContract().is(contract.toRef()).whereInUse().is(true));
                // SIM cards and tracker boxes are queried by ACTIVE status only, with no contract
                // filter; the in-use test is applied in the loops below and matching ones are
                // re-saved unchanged.
                List<VeoSimCard> listSimCard = veoModule.findSimCardsByQuery(new VeoSimCardQuery().whereStatus().is(VeoSimCardStatusType.ACTIVE));
                List<VeoTrackerBox> listVeoTrackerBox = veoModule.findTrackerBoxesByQuery(new VeoTrackerBoxQuery().whereStatus().is(VeoTrackerBoxStatusType.ACTIVE));
                for (VeoSubscription sub : subList) {
                    veoModule.updateSubscription(sub);
                }
                for (VeoSimCard veoSimCard : listSimCard) {
                    if(veoSimCard.isInUse()) {
                        veoModule.updateSimCard(veoSimCard);
                    }

                }
                for (VeoTrackerBox veoTrackerBox : listVeoTrackerBox) {
                    if(veoTrackerBox.isInUse()) {
                        veoModule.updateTrackerBox(veoTrackerBox);
                    }

                }
                break;
            }
        }
    }

}
