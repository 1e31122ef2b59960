/*
 * Seeds the reference data the fleet-tracking side of the application needs, through run(), which
 * calls one preparation method per kind of data in a fixed order. The data covers default
 * settings, product and subscription types, vehicle data, SIM and tracker suppliers and models,
 * four user groups with their permissions, attachment types, intervention and claim items, and
 * finance periods and invoice statuses. Each method writes through one or two injected modules and
 * guards itself. It either skips its whole list once any record of that kind exists, or makes a
 * find-or-create call per entry and fills in names only on records just created. Reruns therefore
 * reuse stored data instead of adding it again. The class keeps no state beyond its injected
 * modules.
 */
package net.obnevex.protos.veoni.service.impl.data;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.Year;
import java.time.ZoneId;
import java.util.List;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NLiteral;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.banks.service.api.FncBanksModule;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.util.AppEntityRefUtils;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.customers.infra.entity.InvcCustomer;
import net.obnevex.protos.customers.invoices.infra.InvcCustomerInvoicesModuleId;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiece;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.institutions.infra.entity.AppInstitution;
import net.obnevex.protos.invoices.infra.entity.InvcPieceStatus;
import net.obnevex.protos.invoices.infra.model.InvcPieceStatusType;
import net.obnevex.protos.invoices.service.api.InvcInvoicesModule;
import net.obnevex.protos.modules.attachments.infra.entity.FsAttachmentType;
import net.obnevex.protos.modules.attachments.service.api.FsAttachmentsModule;
import net.obnevex.protos.modules.files.service.api.FsFilesModule;
import net.obnevex.protos.modules.fncperiods.infra.entity.FncPeriod;
import net.obnevex.protos.modules.fncperiods.service.api.FncPeriodsModule;
import net.obnevex.protos.modules.products.infra.entity.InvrProductType;
import net.obnevex.protos.modules.products.service.api.InvrProductsModule;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplier;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierGroup;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierType;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPiece;
import net.obnevex.protos.suppliers.service.api.InvcSuppliersModule;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.service.api.AppUserPermissionsBuilder;
import net.obnevex.protos.users.service.api.AppUsersModule;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicle;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleCategory;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleDriver;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleGroup;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleManufacturer;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleModel;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleType;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleManufacturerQuery;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleModelQuery;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleTypeQuery;
import net.obnevex.protos.vehicles.service.api.AvlVehiclesModule;
import net.obnevex.protos.veoni.infra.entity.VeoClaim;
import net.obnevex.protos.veoni.infra.entity.VeoClaimItem;
import net.obnevex.protos.veoni.infra.entity.VeoClaimSubscription;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroup;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroupSubscription;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroupUser;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContract;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContractUser;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContractVehicle;
import net.obnevex.protos.veoni.infra.entity.VeoFurniture;
import net.obnevex.protos.veoni.infra.entity.VeoFurnitureType;
import net.obnevex.protos.veoni.infra.entity.VeoIntervention;
import net.obnevex.protos.veoni.infra.entity.VeoInterventionClaim;
import net.obnevex.protos.veoni.infra.entity.VeoInterventionItem;
import net.obnevex.protos.veoni.infra.entity.VeoInterventionItemMapping;
import net.obnevex.protos.veoni.infra.entity.VeoInterventionSubscription;
import net.obnevex.protos.veoni.infra.entity.VeoSetting;
import net.obnevex.protos.veoni.infra.entity.VeoSimCard;
import net.obnevex.protos.veoni.infra.entity.VeoSimCardManufacturer;
import net.obnevex.protos.veoni.infra.entity.VeoSimCardModel;
import net.obnevex.protos.veoni.infra.entity.VeoSimCardModelSupply;
import net.obnevex.protos.veoni.infra.entity.VeoSubscription;
import net.obnevex.protos.veoni.infra.entity.VeoSubscriptionType;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBox;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBoxManufacturer;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBoxModel;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBoxModelSupply;
import net.obnevex.protos.veoni.infra.model.VeoClaimType;
import net.obnevex.protos.veoni.infra.model.VeoInterventionType;
import net.obnevex.protos.veoni.infra.query.VeoClaimItemQuery;
import net.obnevex.protos.veoni.infra.query.VeoInterventionItemQuery;
import net.obnevex.protos.veoni.infra.query.VeoSettingQuery;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionTypeQuery;
import net.obnevex.protos.veoni.service.api.FvmModule;
import net.obnevex.protos.veoni.service.impl.integration.OldDBPullService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@AppModuleStarted(module = "FleetViewManager")
public class VeoFvmDefaultDataService implements Runnable {

    /**
     * Used by all four group methods, both to build their permission sets and to find or create
     * the groups themselves.
     */
    @Autowired
    private AppUsersModule usersModule;
    /**
     * Used only by the veoModule calls below: settings, SIM and box models, manufacturers,
     * subscription types, intervention items and claim items.
     */
    @Autowired
    @Lazy
    private AppCoreModule core;
    @Autowired
    @Lazy
    private FvmModule veoModule;
    @Autowired
    @Lazy
    private AvlVehiclesModule vehiclesModule;
    @Autowired
    @Lazy
    private InvrProductsModule productsModule;
    @Autowired
    @Lazy
    private InvcSuppliersModule invcSuppliersModule;
    @Autowired
    @Lazy
    private InvrProductsModule invrProductsModule;
    @Autowired
    @Lazy
    private AppImportService importService;
    @Autowired
    @Lazy
    private OldDBPullService oldDBPullService;
    @Autowired
    private InvcCustomerInvoicesModuleId invcCustomerInvoicesModuleId;
    @Autowired
    @Lazy
    private FsFilesModule fsFilesModule;
    @Autowired
    @Lazy
    private InvcInvoicesModule invoicesModule;
    /**
     * Used only by prepareFinance, to find or create the bank account type.
     */
    @Autowired
    @Lazy
    private FncBanksModule banksModule;
    @Autowired
    @Lazy
    private FsAttachmentsModule fsAttachmentsModule;
    /**
     * Used only by prepareFinance, to find or create one period per calendar year.
     */
    @Autowired
    @Lazy
    private FncPeriodsModule periodsModule;

    /**
     * This method run data modules to setup data insertion
     */
    @Override
    public void run() {
        // Calls run one after another with no error handling, so an exception in any step stops
        // every step after it. Because each step checks for existing data, calling run() again
        // skips or reuses what earlier calls stored.
        prepareSettingQuery();
        prepareProducts();
        //prepare subscriptions
        createDefaultSubscriptionTypes();
        //prepare vehicles
        createDefaultVehicleTypes();
        // Vehicle models are seeded before manufacturers. Each of the two steps has its own
        // existence check.
        createDefaultVehicleModels();
        createDefaultVehicleManufacturers();
        //prepare simcard
        prepareTelcoOperators();
        // SIM suppliers and tracker suppliers go into separate supplier groups, "simcard" and
        // "tracker".
        prepareBoxResellers();
        prepareSimCards();
        //prepare boxes
        prepareBoxes();
        //prepare groups
        prepareVeoManagerGroup();
        // The group methods return the group, but run() discards the results. VeoCustomer is
        // created before VeoCustomerAdmin, and VeoCustomerAdmin lists VeoCustomer among its
        // groups.
        prepareVeoOperatorGroup();
        prepareVeoCustomerGroup();
        prepareVeoCustomerAdminGroup();
        prepareAttachmentTypes();
        prepareBoxInterventionElements();
        createClaimItems();

        // Finance data comes last, so a failure in any earlier step leaves periods and statuses
        // unseeded for that call.
        prepareFinance();

    }

    private void prepareFinance() {

        banksModule.findOrCreateBankAccountType("Banques");
        // The period bounds are computed in UTC, so the stored instants do not depend on the
        // server's default zone.
        ZoneId zone = ZoneId.of("UTC");
        // Makes one period per calendar year from 2005 up to and including the current year, so
        // there are (current year − 2005 + 1) periods. Year.now() reads the system clock in the
        // default zone and is evaluated again on every pass.
        for (int year = 2005; year <= Year.now().getValue(); year++) {
            FncPeriod fncPeriod = new FncPeriod();
            fncPeriod.setName(String.valueOf(year));
            Instant startDate = LocalDate.of(year, 1, 1).atStartOfDay(zone).toInstant();
            // LocalTime.MAX is 23:59:59.999999999, so each period ends on the last nanosecond of
            // 31 December in UTC. The next year's period starts one nanosecond later, at midnight
            // on 1 January, which leaves no gap between years.
            Instant endDate = LocalDate.of(year, 12, 31).atTime(LocalTime.MAX).atZone(zone).toInstant();
            fncPeriod.setStartDate(startDate);
            fncPeriod.setEndDate(endDate);
            // The period's name is the year as a string, for example "2005". The same object
            // carries both bounds into findOrCreatePeriod.
            periodsModule.findOrCreatePeriod(fncPeriod);
        }

        // Six status labels. Each label's type comes from getInvcPieceStatus, and the label itself
        // is used as the status name.
        List<String> status = List.of("Brouillon", "En attente", "Approuvée", "Refusé", "Validée", "Payée");

        for (String states : status) {
            // Only the type of this temporary entity is used. The entity is then dropped, and the
            // label is passed again as the name.
            InvcPieceStatus invcPieceStatus = getInvcPieceStatus(states);
            invoicesModule.findOrCreatePieceStatus(states, invcPieceStatus.getType());
        }


    }

    /**
     * Maps a label to a status type with exact, case-sensitive equals tests in a chain. The first
     * five labels give DRAFT, PENDING, APPROVED, DECLINED and VALIDATED. Any other string, "Payée"
     * included, falls through to PAID. For example, "Refusé" fails the first three tests and
     * matches the fourth, giving DECLINED. A null label throws NullPointerException at the first
     * equals.
     */
    private InvcPieceStatus getInvcPieceStatus(String states) {
        InvcPieceStatus invcPieceStatus = new InvcPieceStatus();
        invcPieceStatus.setName(states);
        invcPieceStatus.setType(states.equals("Brouillon") ? InvcPieceStatusType.DRAFT : states.equals("En attente") ? InvcPieceStatusType.PENDING : states.equals("Approuvée") ? InvcPieceStatusType.APPROVED : states.equals("Refusé") ? InvcPieceStatusType.DECLINED : states.equals("Validée") ? InvcPieceStatusType.VALIDATED : InvcPieceStatusType.PAID);
        return invcPieceStatus;
    }

    private void prepareBoxInterventionElements() {
        // The guard covers all nine items at once. If any intervention item exists, nothing is
        // added, so a table holding only some of these items is not completed.
        if (veoModule.existsInterventionItemsByQuery(new VeoInterventionItemQuery())) {
            return;
        }
        // Each loop adds the items of one intervention type. The short name and display name both
        // come from the same word, formatted as lower kebab case and title case. A word such as
        // "installation" recurs under four types, so only the type tells those items apart.
        for (String name : new String[]{"installation"}) {
            VeoInterventionItem i = new VeoInterventionItem();
            i.setShortName(NNameFormat.LOWER_KEBAB_CASE.format(name));
            i.setName(NNameFormat.TITLE_CASE.format(name));
            i.setType(VeoInterventionType.FIRST_INSTALLATION);
            i.setEnabled(true);
            veoModule.addInterventionItem(i);
        }
        // Two items of type INSTALLATION.
        for (String name : new String[]{"installation", "replacement"}) {
            VeoInterventionItem i = new VeoInterventionItem();
            i.setShortName(NNameFormat.LOWER_KEBAB_CASE.format(name));
            i.setName(NNameFormat.TITLE_CASE.format(name));
            i.setType(VeoInterventionType.INSTALLATION);
            i.setEnabled(true);
            veoModule.addInterventionItem(i);
        }
        // Four items of type TECHNICAL_INTERVENTION; this is the only type that gets maintenance.
        for (String name : new String[]{"installation", "uninstallation", "replacement", "maintenance"}) {
            VeoInterventionItem i = new VeoInterventionItem();
            i.setShortName(NNameFormat.LOWER_KEBAB_CASE.format(name));
            i.setName(NNameFormat.TITLE_CASE.format(name));
            i.setType(VeoInterventionType.TECHNICAL_INTERVENTION);
            i.setEnabled(true);
            veoModule.addInterventionItem(i);
        }
        // One item of type UNINSTALLATION.
        for (String name : new String[]{"uninstallation"}) {
            VeoInterventionItem i = new VeoInterventionItem();
            i.setShortName(NNameFormat.LOWER_KEBAB_CASE.format(name));
            i.setName(NNameFormat.TITLE_CASE.format(name));
            i.setType(VeoInterventionType.UNINSTALLATION);
            i.setEnabled(true);
            veoModule.addInterventionItem(i);
        }
        // One item of type FLEET_EXPANSION, which brings the total to nine.
        for (String name : new String[]{"installation"}) {
            VeoInterventionItem i = new VeoInterventionItem();
            i.setShortName(NNameFormat.LOWER_KEBAB_CASE.format(name));
            i.setName(NNameFormat.TITLE_CASE.format(name));
            i.setType(VeoInterventionType.FLEET_EXPANSION);
            i.setEnabled(true);
            veoModule.addInterventionItem(i);
        }
    }

    private void prepareBoxResellers() {
        // The group is looked up by the key "tracker". Its display name is set only when the call
        // reports a new record, so a renamed existing group keeps its name.
        NCreated<InvcSupplierGroup> supplierGroup = invcSuppliersModule.findOrCreateSupplierGroup("tracker");
        if (supplierGroup.isNew()) {
            supplierGroup.get().setName("Fournisseur Boitiers GPS");
            invcSuppliersModule.updateSupplierGroup(supplierGroup.get());
        }
        // Each entry is parsed by parseAppEntityRef. The ref's short name is the supplier lookup
        // key, and its name becomes the display name.
        for (String telco : new String[]{
                "teltonika:Teltonika Networks",
                "iconcox:Iconcox",
                "intellitrac:Intellitrac",
        }) {
            AppEntityRef r = AppEntityRefUtils.parseAppEntityRef(telco);
            NCreated<InvcSupplier> s = invcSuppliersModule.findOrCreateSupplier(r.getShortName());
            // An existing supplier is left untouched, including its group, so a supplier that
            // already belongs to another group stays there.
            if (s.isNew()) {
                s.get().setName(r.getName());
                s.get().setSupplierGroup(supplierGroup.get().toRef());
                invcSuppliersModule.updateSupplier(s.get());
            }
        }

    }

    private void prepareSettingQuery() {
        // Adds a single settings record with these defaults only when the lookup with a fresh
        // query returns nothing. An existing record is never compared or overwritten, so edited
        // settings survive reruns.
        if (veoModule.findSettingsByQuery(new VeoSettingQuery()).isEmpty()) {
            VeoSetting v = new VeoSetting();
            v.setReplacementPrice(BigDecimal.valueOf(15));
            v.setLatePenaltyPercent(5.0);
            v.setLatePenaltyGraceDays(5);
            v.setServiceDeletionPenalty(BigDecimal.valueOf(10));
            v.setServiceAutomaticSuspensionTime(5);
            v.setServiceRestorationPenalty(BigDecimal.valueOf(10));
            v.setServicePendingRenewContractDays(6);
            veoModule.addSetting(v);
        }
    }

    /**
     * Three product types, keyed "simcard", "tracker" and "tracking-service". Each display name is
     * written only on creation, the same pattern as the supplier groups.
     */
    private void prepareProducts() {

        NCreated<InvrProductType> simCardType = productsModule.findOrCreateProductType("simcard");
        if (simCardType.isNew()) {
            simCardType.get().setName("Carte SIM");
            productsModule.updateProductType(simCardType.get());
        }

        NCreated<InvrProductType> trackerType = productsModule.findOrCreateProductType("tracker");
        if (trackerType.isNew()) {
            trackerType.get().setName("Tracker GPS");
            productsModule.updateProductType(trackerType.get());
        }

        NCreated<InvrProductType> serviceType = productsModule.findOrCreateProductType("tracking-service");
        if (serviceType.isNew()) {
            serviceType.get().setName("Service Tracking");
            productsModule.updateProductType(serviceType.get());
        }

    }

    /**
     * Five attachment types keyed by short name. Each display name is set and saved only when
     * findOrCreateAttachmentType reports a new record, so existing types keep any edited names.
     */
    private void prepareAttachmentTypes() {

        NCreated<FsAttachmentType> cinType = fsAttachmentsModule.findOrCreateAttachmentType("cin");
        if (cinType.isNew()) {
            cinType.get().setName("Carte CIN");
            fsAttachmentsModule.updateAttachmentType(cinType.get());
        }

        NCreated<FsAttachmentType> customerContractType = fsAttachmentsModule.findOrCreateAttachmentType("customer-contract");
        if (customerContractType.isNew()) {
            customerContractType.get().setName("Contrat Signé");
            fsAttachmentsModule.updateAttachmentType(customerContractType.get());
        }

        NCreated<FsAttachmentType> arabicContractType = fsAttachmentsModule.findOrCreateAttachmentType("arabic-contract");
        if (arabicContractType.isNew()) {
            arabicContractType.get().setName("Contrat Arabe");
            fsAttachmentsModule.updateAttachmentType(arabicContractType.get());
        }

        NCreated<FsAttachmentType> rneType = fsAttachmentsModule.findOrCreateAttachmentType("rne");
        if (rneType.isNew()) {
            rneType.get().setName("RNE");
            fsAttachmentsModule.updateAttachmentType(rneType.get());
        }

        NCreated<FsAttachmentType> otherType = fsAttachmentsModule.findOrCreateAttachmentType("other");
        if (otherType.isNew()) {
            otherType.get().setName("Autre");
            fsAttachmentsModule.updateAttachmentType(otherType.get());
        }
    }

    private void prepareTelcoOperators() {
        // This group is keyed "simcard", the same key prepareProducts uses for a product type; the
        // two lookups go through different modules.
        NCreated<InvcSupplierGroup> supplierGroup = invcSuppliersModule.findOrCreateSupplierGroup("simcard");
        if (supplierGroup.isNew()) {
            supplierGroup.get().setName("Fournisseur Carte SIM");
            invcSuppliersModule.updateSupplierGroup(supplierGroup.get());
        }
        for (String telco : new String[]{
                "tunisie-telecom:Tunisie Telecoms",
                "orange-telecom:Orange",
                "ooreadoo-telecom:Ooredoo",}) {
            // Parsed the same way as the tracker suppliers: the short name is the lookup key and
            // the name is the display name. Existing suppliers keep their current group and name.
            AppEntityRef r = AppEntityRefUtils.parseAppEntityRef(telco);
            NCreated<InvcSupplier> s = invcSuppliersModule.findOrCreateSupplier(r.getShortName());
            if (s.isNew()) {
                s.get().setName(r.getName());
                s.get().setSupplierGroup(supplierGroup.get().toRef());
                invcSuppliersModule.updateSupplier(s.get());
            }
        }
    }

    /**
     * Looks up the model by the short name "simcard" rather than using a find-or-create call. When
     * it is absent, the method builds a data-only model itself (data true, voice false) and adds
     * it.
     */
    private void prepareSimCards() {
        NOptional<VeoSimCardModel> simCardModel = veoModule.findSimCardModelByShortName("simcard");
        if (simCardModel.isNotPresent()) {
            VeoSimCardModel m = new VeoSimCardModel();
            m.setShortName("simcard");
            m.setName("Carte SIM DATA");
            m.setData(true);
            m.setVoice(false);
            veoModule.addSimCardModel(m);
        }
    }

    private void prepareBoxes() {
        // Each name yields both a manufacturer record and a model record, with their keys derived
        // from the string itself.
        for (String name : new String[]{
                "Teltonika FM3200",
                "Concox TR06",
                "Itellitrac A1",
                "Itellitrac A1 Lite",
                "Itellitrac CAREU U1",
                "Itellitrac CAREU U1 Lite Plus",
                "Itellitrac Elite",
                "Itellitrac Gold",
                "Itellitrac Edge",
                "Itellitrac X8",
                "Gosafe G797",
                "ITrac FS100",
                "ITrac FS003",
                "ITrac SCORPION S7",
                "ITrac SCORPION S5",
                "ITrac SCORPION S5+",
                "Ruptula Pro5",
                "Ruptula Trace5",
                "Ruptula LCV5",
                "Ruptula HCV5 Lite",
                "Ruptula Eco5",
                "Ruptula HCV5",
        }) {
            // The manufacturer is the text before the first space. A name such as "Ab Cd1 X" gives
            // "Ab", and the lowercased key "ab". A name with no space gives the whole name.
            String manufacturerName = name.split(" ")[0];
            String manufacturerId = manufacturerName.toLowerCase();
            // Several names share a manufacturer. The first one creates it; later ones get the
            // existing record with isNew false and only use its ref.
            NCreated<VeoTrackerBoxManufacturer> manufacturer = veoModule.findOrCreateBoxManufacturer(NNameFormat.LOWER_KEBAB_CASE.format(manufacturerId));
            if (manufacturer.isNew()) {
                manufacturer.get().setShortName(NNameFormat.LOWER_KEBAB_CASE.format(manufacturerId));
                manufacturer.get().setName(manufacturerName);
                veoModule.updateBoxManufacturer(manufacturer.get());
            }

            // The model key is built by lowercasing and replacing each space with a hyphen, not
            // through NNameFormat, so other characters stay as they are. For example, "Ab Cd1 X+"
            // becomes "ab-cd1-x+".
            String boxModelId = name.toLowerCase().replace(" ", "-");
            NOptional<VeoTrackerBoxModel> model = veoModule.findTrackerBoxModelByShortName(boxModelId);
            // A model that is found is left unchanged, so its manufacturer and connectivity flags
            // are not reset by a rerun.
            if (model.isNotPresent()) {
                VeoTrackerBoxModel m = new VeoTrackerBoxModel();
                m.setShortName(boxModelId);
                m.setName(name);
                m.setManufacturer(manufacturer.get().toRef());
                // Every seeded model gets all three connectivity flags set to true.
                m.setConnectivityGPRS(true);
                m.setConnectivityGSM(true);
                m.setConnectivitySATELLITE(true);
                veoModule.addTrackerBoxModel(m);
            }
        }
    }

    private AppUserGroup prepareVeoManagerGroup() {
        // The builder accumulates module groups and permissions. findOrCreateUserGroup receives
        // the arrays taken from it at the end, so every add call must come before groupsArray and
        // permissionsArray.
        AppUserPermissionsBuilder b = new AppUserPermissionsBuilder(usersModule);
        b.addModuleGroups(
                "FleetViewManager",
                "CustomerInvoices",
                "SupplierInvoices",
                "Dashboard");
        // Grants the Destroy actions for SIM cards and tracker boxes. No other group here gets
        // them.
        b.addPermissionsWithPrefix("FleetViewManager.Custom", new String[]{
                "VeoSimCard.Destroy",
                "VeoTrackerBox.Destroy",
        });

        b.addPermissions(
                "SupplierInvoices.Custom.InvcSupplierPiece.DELIVERY_NOTE",
                "CustomerInvoices.Custom.InvcCustomerPiece.INVOICE",
                "FleetViewManager.Dashboard",
                "Module.Dashboard",
                "CustomerInvoices.Dashboard.PendingCustomerPiece",
                "FleetViewManager.Dashboard.VeoSimCardCountDashboardItemProvider",
                "FleetViewManager.Dashboard.VeoClaimsDashboardItemProvider",
                "FleetViewManager.Dashboard.VeoInterventionCountDashboardProvider",
                "FleetViewManager.Dashboard.VeoVehiclesDashboardItemsProvider",
                "FleetViewManager.Dashboard.VeoClaimCountDashboardProvider",
                "FleetViewManager.Dashboard.VeoTrackerCountDashboardItemProvider",
                "FleetViewManager.Dashboard.VeoSubscriptionCountDashboardItemProvider"
        );
        // Grants admin-level editor permissions, where the operator group gets read-write. The
        // builder is chained to add headless read-write access to institutions and identities.
        b.addAdminEntityEditorPermissions(
                VeoCustomerContract.class,
                VeoFurniture.class,
                VeoFurnitureType.class,
                VeoSimCard.class,
                VeoSimCardManufacturer.class,
                VeoSimCardModel.class,
                VeoSimCardModelSupply.class,
                VeoSubscriptionType.class,
                VeoTrackerBox.class,
                VeoTrackerBoxManufacturer.class,
                VeoTrackerBoxModel.class,
                VeoTrackerBoxModelSupply.class,
                VeoSubscription.class,
                VeoClaim.class,
                AvlVehicleDriver.class,
                AvlVehicle.class,
                AvlVehicleManufacturer.class,
                AvlVehicleModel.class,
                AvlVehicleType.class,
                AvlVehicleGroup.class,
                AvlVehicleCategory.class,
                InvcCustomer.class,
                InvcCustomerPiece.class,
                InvcSupplier.class,
                InvcSupplierPiece.class,
                InvcSupplierType.class,
                InvcSupplierGroup.class,
                AppUser.class,
                AppUserGroup.class,
                VeoContractGroupSubscription.class,
                VeoContractGroupUser.class,
                VeoContractGroup.class,
                VeoCustomerContractUser.class,
                VeoCustomerContractVehicle.class,
                VeoIntervention.class,
                VeoInterventionItem.class,
                VeoInterventionSubscription.class,
                VeoInterventionClaim.class,
                VeoInterventionItemMapping.class
        ).addReadWriteEntityHeadlessPermissions(
                AppInstitution.class,
                AppIdentity.class);
        // get() unwraps the group whether it was just created or already existed.
        return usersModule.findOrCreateUserGroup("VeoManager", b.groupsArray(), b.permissionsArray()).get();
    }

    /**
     * Compared with VeoManager, this group gets only the FleetViewManager and Dashboard module
     * groups and read-write instead of admin editors. It has no Destroy permissions and no pending
     * customer piece dashboard. It gains VeoClaimSubscription and AppIdentity editors but has no
     * AppUserGroup editor.
     */
    private AppUserGroup prepareVeoOperatorGroup() {
        AppUserPermissionsBuilder b = new AppUserPermissionsBuilder(usersModule);
        b.addModuleGroups(
                "FleetViewManager",
                "Dashboard"
        );
        b.addReadWriteEntityEditorPermissions(
                VeoCustomerContract.class,
                AvlVehicleDriver.class,
                VeoFurniture.class,
                VeoFurnitureType.class,
                VeoSimCard.class,
                VeoSimCardManufacturer.class,
                VeoSimCardModel.class,
                VeoSimCardModelSupply.class,
                VeoSubscriptionType.class,
                VeoTrackerBox.class,
                VeoTrackerBoxManufacturer.class,
                VeoTrackerBoxModel.class,
                VeoTrackerBoxModelSupply.class,
                VeoSubscription.class,
                VeoClaim.class,
                AvlVehicle.class,
                AvlVehicleManufacturer.class,
                AvlVehicleModel.class,
                AvlVehicleType.class,
                AvlVehicleGroup.class,
                AvlVehicleCategory.class,
                InvcCustomer.class,
                InvcCustomerPiece.class,
                InvcSupplier.class,
                InvcSupplierType.class,
                InvcSupplierGroup.class,
                InvcSupplierPiece.class,
                VeoContractGroupSubscription.class,
                VeoContractGroupUser.class,
                VeoContractGroup.class,
                VeoCustomerContractUser.class,
                VeoCustomerContractVehicle.class,
                AppUser.class,
                AppIdentity.class,
                VeoClaimSubscription.class,
                VeoIntervention.class,
                VeoInterventionItem.class,
                VeoInterventionSubscription.class,
                VeoInterventionClaim.class,
                VeoInterventionItemMapping.class
        );

        b.addPermissions(
                "SupplierInvoices.Custom.InvcSupplierPiece.DELIVERY_NOTE",
                "CustomerInvoices.Custom.InvcCustomerPiece.INVOICE",
                "FleetViewManager.Dashboard",
                "Module.Dashboard",
                "FleetViewManager.Dashboard.VeoSimCardCountDashboardItemProvider",
                "FleetViewManager.Dashboard.VeoClaimsDashboardItemProvider",
                "FleetViewManager.Dashboard.VeoInterventionCountDashboardProvider",
                "FleetViewManager.Dashboard.VeoClaimCountDashboardProvider",
                "FleetViewManager.Dashboard.VeoTrackerCountDashboardItemProvider",
                "FleetViewManager.Dashboard.VeoSubscriptionCountDashboardItemProvider",
                "FleetViewManager.Dashboard.VeoVehiclesDashboardItemsProvider"
        );
        return usersModule.findOrCreateUserGroup("VeoOperator", b.groupsArray(), b.permissionsArray()).get();
    }

    private AppUserGroup prepareVeoCustomerGroup() {
        // The builder methods return the builder, so the whole set is chained. Customers get
        // read-only views of their contracts, subscriptions and customer pieces, and read-write
        // access to claims. The later read-only call adds VeoIntervention. This is the only group
        // given VeoVehicleByStatusDashboardItemProvider.
        AppUserPermissionsBuilder b = new AppUserPermissionsBuilder(usersModule)
                .addModuleGroups(
                        "FleetViewManager",
                        "Dashboard"
                )
                .addPermissions(
                        "FleetViewManager.Custom.Customer.MyClaims",
                        "FleetViewManager.Dashboard",
                        "Module.Dashboard",

                        "FleetViewManager.Dashboard.VeoSubscriptionCountDashboardItemProvider",
                        "FleetViewManager.Dashboard.VeoVehicleByStatusDashboardItemProvider",
                        "FleetViewManager.Dashboard.VeoVehiclesDashboardItemsProvider",

                        "CustomerInvoices.Dashboard.PendingCustomerPiece",
                        "CustomerInvoices.Dashboard.CustomerPieceAmounts",
                        "CustomerInvoices.Dashboard.InvcCustomerInvoicePendingCountAndTotalDashboardItemProvider"
                )
                .addReadOnlyEntityEditorPermissions(
                        VeoContractGroupUser.class,
                        VeoSubscription.class,
                        VeoCustomerContractUser.class,
                        VeoCustomerContractVehicle.class,
                        InvcCustomerPiece.class
                )
                .addReadWriteEntityEditorPermissions(
                        VeoClaim.class,
                        VeoClaimSubscription.class
                )
                .addReadOnlyEntityEditorPermissions(
                        VeoIntervention.class
                );
        return usersModule.findOrCreateUserGroup("VeoCustomer", b.groupsArray(), b.permissionsArray()).get();
    }

    private AppUserGroup prepareVeoCustomerAdminGroup() {
        // Includes the VeoCustomer group through addGroups. It adds read-write access to contract
        // groups, subscriptions and intervention entities, plus add-only access to claims.
        // VeoCustomer already grants read-write on VeoClaim; how these two grants combine is
        // decided by the users module.
        AppUserPermissionsBuilder b = new AppUserPermissionsBuilder(usersModule)
                .addModuleGroups(
                        "FleetViewManager"
                )
                .addGroups(
                        "VeoCustomer"
                )
                .addPermissions(
                        "FleetViewManager.Custom.Customer.MyClaims"
                )
                .addReadWriteEntityEditorPermissions(
                        VeoContractGroupSubscription.class,
                        VeoContractGroupUser.class,
                        VeoContractGroup.class,
                        VeoSubscription.class,
                        VeoCustomerContractUser.class,
                        VeoCustomerContractVehicle.class,
                        VeoIntervention.class,
                        VeoInterventionSubscription.class,
                        VeoInterventionClaim.class
                )
                .addAddOnlyEntityEditorPermissions(
                        VeoClaim.class,
                        VeoClaimSubscription.class
                );
        return usersModule.findOrCreateUserGroup("VeoCustomerAdmin", b.groupsArray(), b.permissionsArray()).get();
    }

    public void createDefaultSubscriptionTypes() {
        // Returns early when subscriptionTypeIsEmpty reports false, so the three types are added
        // only into an empty table, all or none per run.
        if (!veoModule.subscriptionTypeIsEmpty(new VeoSubscriptionTypeQuery())) {
            return;
        }
        // Each entry has three colon-separated parts. The price is read from the parsed ref's id
        // through NLiteral as a BigDecimal, so the leading number of each entry must be what
        // parseAppEntityRef returns as the id.
        for (String s : new String[]{
                "35:platinum:Platinum",
                "27:gold:Gold",
                "24:basic:Basic"
        }) {
            AppEntityRef e = AppEntityRefUtils.parseAppEntityRef(s);
            VeoSubscriptionType v = new VeoSubscriptionType();
            v.setShortName(e.getShortName());
            v.setName(e.getName());
            v.setPrice(NLiteral.of(e.getId()).asBigDecimal().get());
            veoModule.addSubscriptionType(v);
        }
    }

    public void createDefaultVehicleTypes() {
        // Four vehicle types, added only when none exist. The short name and name come from each
        // parsed entry.
        if (vehiclesModule.existsVehicleTypesByQuery(new AvlVehicleTypeQuery())) {
            return;
        }
        for (String s : new String[]{
                "truck:Camion",
                "suv:SUV",
                "sport:Sport",
                "other:Autre"
        }) {
            AppEntityRef e = AppEntityRefUtils.parseAppEntityRef(s);
            AvlVehicleType v = new AvlVehicleType();
            v.setShortName(e.getShortName());
            v.setName(e.getName());
            vehiclesModule.addVehicleType(v);
        }
    }

    public void createDefaultVehicleModels() {
        if (vehiclesModule.existsVehicleModelsByQuery(new AvlVehicleModelQuery())) {
            return;
        }
        // Each model string is passed whole, slash included, to findOrCreateVehicleModel. The list
        // is skipped once any vehicle model exists.
        for (String s : new String[]{
                "Citroen/Citroen C3",
                "Citroen/Citroen C4",
                "Citroen/Citroen C5",
        }) {
            vehiclesModule.findOrCreateVehicleModel(s);
        }
    }

    /**
     * The whole list is skipped once any vehicle manufacturer exists. Each name goes through
     * findOrCreateVehicleManufacturer.
     */
    public void createDefaultVehicleManufacturers() {
        if (vehiclesModule.existsVehicleManufacturersByQuery(new AvlVehicleManufacturerQuery())) {
            return;
        }
        // Names are passed exactly as written, with spaces and hyphens, and any key derivation is
        // left to the module.
        for (String s : new String[]{
                "Citroen",
                "Peugeot",
                "Renault",
                "Audi",
                "Volkswagen",
                "BMW",
                "Tata Motors",
                "Opel",
                "Porsche",
                "Bugatti",
                "Ferrari",
                "Lancia",
                "Siat",
                "Lamborghini",
                "Wallyscar",
                "Jeep",
                "Ford",
                "Jaguar",
                "Aston Martin",
                "Bentley",
                "Land Rover",
                "Mini",
                "McLaren",
                "Rolls-Royce",
        }) {
            vehiclesModule.findOrCreateVehicleManufacturer(s);
        }
    }

    public void createClaimItems() {
        // Five claim items, one per claim type, all marked in use. The single guard skips the
        // whole set once any claim item exists.
        if (veoModule.existsClaimItemsByQuery(new VeoClaimItemQuery())) {
            return;
        }
        // Each loop adds the items of one claim type. Adding an entry to a loop's array adds
        // another item of that type, with the same parse of short name and name.
        for (String s : new String[]{
                "svc-01:Boitier Non Fonctionnel",
        }) {
            AppEntityRef e = AppEntityRefUtils.parseAppEntityRef(s);
            VeoClaimItem v = new VeoClaimItem();
            v.setShortName(e.getShortName());
            v.setName(e.getName());
            v.setType(VeoClaimType.SERVICE_CLAIM);
            v.setInUse(true);
            veoModule.addClaimItem(v);
        }
        for (String s : new String[]{
                "data-01:Données invalides",
        }) {
            AppEntityRef e = AppEntityRefUtils.parseAppEntityRef(s);
            VeoClaimItem v = new VeoClaimItem();
            v.setShortName(e.getShortName());
            v.setName(e.getName());
            v.setType(VeoClaimType.DATA_CLAIM);
            v.setInUse(true);
            veoModule.addClaimItem(v);
        }
        for (String s : new String[]{
                "feature-01:Fonctionnalité erronnée",
        }) {
            AppEntityRef e = AppEntityRefUtils.parseAppEntityRef(s);
            VeoClaimItem v = new VeoClaimItem();
            v.setShortName(e.getShortName());
            v.setName(e.getName());
            v.setType(VeoClaimType.FEATURE_CLAIM);
            v.setInUse(true);
            veoModule.addClaimItem(v);
        }
        for (String s : new String[]{
                "tech-01:SMS non recu",
        }) {
            AppEntityRef e = AppEntityRefUtils.parseAppEntityRef(s);
            VeoClaimItem v = new VeoClaimItem();
            v.setShortName(e.getShortName());
            v.setName(e.getName());
            v.setType(VeoClaimType.TECHNICAL_CLAIM);
            v.setInUse(true);
            veoModule.addClaimItem(v);
        }
        for (String s : new String[]{
                "secu-01:Probeme de sécurité",
        }) {
            AppEntityRef e = AppEntityRefUtils.parseAppEntityRef(s);
            VeoClaimItem v = new VeoClaimItem();
            v.setShortName(e.getShortName());
            v.setName(e.getName());
            v.setType(VeoClaimType.SECURITY_CLAIM);
            v.setInUse(true);
            veoModule.addClaimItem(v);
        }
    }

    @Override
    public String toString() {
        // Returns the simple name of the runtime class.
        return this.getClass().getSimpleName();
    }
}
