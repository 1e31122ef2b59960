/*
 * Copies records from an external SQL database into the application modules. Profil rows become
 * user groups. Compte and SubAccount rows become users with identities, customers, institutions
 * and contracts. Chauffeur, Marque, Modéle, Type_Vehicule, groupe and Vehicule rows become
 * drivers, manufacturers, models, types, categories, vehicle groups and vehicles, with
 * subscriptions, SIM cards and tracker boxes. pullAll opens one connection, which a thread-local
 * shares with every nested withQuery, then fills a PullCache of stored entities and runs the pull
 * steps so that each step finds in the cache what earlier steps created. A row creates an entity
 * only when its key is missing from the cache, and the new entity goes back into the cache.
 * External ids are "C" plus the Compte id, "S" plus the SubAccount id, or the bare row id for the
 * other tables, and pollForPositions separately copies recent coordinates unless a full pull is
 * flagged as running.
 */
package net.obnevex.protos.veoni.service.impl.integration;

import jakarta.annotation.PostConstruct;

import java.io.File;
import java.io.FileInputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.obnevex.nsql.NSqlConnection;
import net.obnevex.nsql.NSqlConnectionFactory;
import net.obnevex.nsql.NSqlConnectionString;
import net.obnevex.nsql.NSqlConnectionStringBuilder;
import net.obnevex.nsql.NSqlDialect;
import net.obnevex.nsql.UncheckedSqlException;
import net.obnevex.nuts.concurrent.NBulkheadCall;
import net.obnevex.nuts.time.NChronometer;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.collections.NOptionalMap;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.common.dto.FncBankAccountInfo;
import net.obnevex.protos.core.infra.common.ref.AppAuthenticatorRef;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.entity.AppMinimalEntity;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;
import net.obnevex.protos.core.infra.model.GpsInfo;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo;
import net.obnevex.protos.core.infra.model.info.AppLegalEntityType;
import net.obnevex.protos.core.infra.model.security.AppUserContact;
import net.obnevex.protos.core.infra.model.trace.AppTraceInfo;
import net.obnevex.protos.core.infra.shared.AppContactInfo;
import net.obnevex.protos.core.infra.util.DateUtils;
import net.obnevex.protos.core.infra.util.ProtosScheduled;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.customers.infra.entity.InvcCustomer;
import net.obnevex.protos.customers.infra.entity.InvcCustomerUser;
import net.obnevex.protos.customers.infra.query.InvcCustomerQuery;
import net.obnevex.protos.customers.infra.query.InvcCustomerUserQuery;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.entity.AppIdentityKeyType;
import net.obnevex.protos.identities.infra.model.AppIdentityKeyInfo;
import net.obnevex.protos.identities.infra.model.AppPersonInfo;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;
import net.obnevex.protos.institutions.infra.entity.AppInstitution;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.invoices.infra.model.InvcPaymentMethodType;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;
import net.obnevex.protos.suppliers.service.api.InvcSuppliersModule;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.infra.query.AppUserGroupQuery;
import net.obnevex.protos.users.infra.query.AppUserQuery;
import net.obnevex.protos.users.service.api.AppUsersModule;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicle;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleCategory;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleDriver;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleGroup;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleManufacturer;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleModel;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleType;
import net.obnevex.protos.vehicles.infra.model.AvlVehicleMaintenanceInfo;
import net.obnevex.protos.vehicles.infra.model.AvlVehiclePositionInfo;
import net.obnevex.protos.vehicles.infra.model.AvlVehicleStatus;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleCategoryQuery;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleDriverQuery;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleGroupQuery;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleManufacturerQuery;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleModelQuery;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleQuery;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleTypeQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleModelRef;
import net.obnevex.protos.vehicles.service.api.AvlVehiclesModule;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroup;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroupSubscription;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroupUser;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContract;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContractUser;
import net.obnevex.protos.veoni.infra.entity.VeoSimCard;
import net.obnevex.protos.veoni.infra.entity.VeoSubscription;
import net.obnevex.protos.veoni.infra.entity.VeoSubscriptionType;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBox;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBoxModel;
import net.obnevex.protos.veoni.infra.model.VeoContractStatus;
import net.obnevex.protos.veoni.infra.model.VeoPaymentPlan;
import net.obnevex.protos.veoni.infra.model.VeoSimCardStatusType;
import net.obnevex.protos.veoni.infra.model.VeoSimCardType;
import net.obnevex.protos.veoni.infra.model.VeoSubscriptionStatus;
import net.obnevex.protos.veoni.infra.model.VeoTrackerBoxStatusType;
import net.obnevex.protos.veoni.infra.model.VeoTrackerBoxType;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupQuery;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupSubscriptionQuery;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupUserQuery;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractQuery;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractUserQuery;
import net.obnevex.protos.veoni.infra.query.VeoSimCardQuery;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionQuery;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionTypeQuery;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxQuery;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupSubscriptionRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionTypeRef;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
public class OldDBPullService {

    /**
     * Holds the connection opened by the outermost withConnection on this thread, so every nested
     * withConnection and withQuery runs on that same connection instead of opening another. This
     * includes the per-row vehicle query inside pullSubUsers. The thread-local is reset in a
     * finally block once the outermost call returns.
     */
    private ThreadLocal<NSqlConnection> curr = new ThreadLocal<>();
    /**
     * Fallback source of connection settings: when the wallet file is absent, withConnection asks
     * it for each setting under the prefix "extra.datasource.pull.". The local map also named env
     * inside withConnection is a different object, read from that file.
     */
    @Autowired
    private Environment env;
    @Autowired
    private AppUsersModule usersModule;
    @Autowired
    private AppCoreModule coreModule;
    @Autowired
    private AppInstitutionsModule institutionsModule;

    @Autowired
    private InvcCustomersModule customersModule;
    @Autowired
    private AppIdentitiesModule identitiesModule;
    @Autowired
    private InvcSuppliersModule invcSuppliersModule;
    @Autowired
    @Lazy
    private FvmModule veoModule;
    @Autowired
    @Lazy
    private AvlVehiclesModule vehiclesModule;
    @Autowired
    @Lazy
    private AppSecurityService securityService;
    @Autowired
    private App app;

    /**
     * Built in initBean with a limit of 1 and used by scheduledPull, so scheduled runs of the full
     * pull pass through it one at a time.
     */
    private NBulkheadCall<Object> pullAllBulkhead;

    /**
     * Set for the duration of pullAllPrivileged; pollForPositions reads it to skip a position poll
     * while a full pull is running. Direct calls to the public pullAll do not set it.
     */
    private boolean pullingAll;

    /**
     * Because the method is synchronized, a second thread waits here until the running pull ends,
     * and then finds the flag already cleared. The early return can therefore only fire on a
     * re-entrant call from the thread that is already pulling.
     */
    public synchronized void pullAllPrivileged() {
        if (pullingAll) {
            return;
        }
        pullingAll = true;
        try {
            // The finally block clears the flag even when pullAll throws, so a failed pull does
            // not leave position polling switched off.
            Sudo.runPrivileged(this::pullAll);
        } finally {
            pullingAll = false;
        }

    }

    /**
     * Runs once after injection. The bulkhead wraps pullAllPrivileged in a callable that returns
     * null only because NBulkheadCall needs a result value, and the second argument limits it to
     * one concurrent call.
     */
    @PostConstruct
    protected void initBean() {
        pullAllBulkhead = new NBulkheadCall<>(() -> {
            pullAllPrivileged();
            return null;
        }, 1);
    }

    /**
     * Lookup maps for one pullAll run. prepareCache fills every field that is still null from what
     * the modules already store. Each pull step puts the entities it creates back into the
     * matching map, so later rows and later steps find them instead of creating duplicates. Keys
     * are external ids exactly as stored ("C12", "S5", "12") or names. pullAll builds a fresh
     * cache each time, so nothing here outlives a run.
     */
    private static class PullCache {

        /**
         * Group refs fetched by the names "VeoCustomerAdmin" and "VeoCustomer"; Compte users get
         * both, while SubAccount users get only the plain customer group.
         */
        AppUserGroupRef customerAdminUserGroup;
        AppUserGroupRef customerUserGroup;
        /**
         * Identity key type named "CIN". prepareCache loads it before identitiesByCin, because
         * that map is keyed by the ids of keys of this type.
         */
        AppIdentityKeyType cinIdentityType;
        /**
         * Default home institution attached to new users, customers, customer users and contracts.
         */
        AppHomeInstitutionRef appHomeInstitutionRef;

        Map<String, AppUserGroup> userGroupsByExternalId;
        /**
         * Holds only groups that have an external id, keyed by name upper-cased and trimmed, so
         * "Sales " and "SALES" share the key "SALES".
         */
        Map<String, AppUserGroup> userGroupsByName;
        /**
         * Compte users are stored under "C"+id and SubAccount users under "S"+id. Drivers, vehicle
         * groups, vehicles and sub-accounts all resolve their account through these keys.
         */
        Map<String, AppUser> usersByExternalId;
        Map<String, AvlVehicleDriver> driversByExternalId;
        Map<String, AvlVehicleGroup> vehicleGroupsByExternalId;
        Map<String, AvlVehicleType> vehicleTypesByExternalId;
        Map<String, AvlVehicleManufacturer> manufacturersByExternalId;
        Map<String, AvlVehicleModel> modelsByExternalId;
        /**
         * Filled together with modelsByExternalId from one module query, keyed by model name.
         */
        Map<String, AvlVehicleModel> modelsByName;
        Map<String, AvlVehicleType> typesByExternalId;
        /**
         * Unlike typesByExternalId, it includes types without an external id. This lets
         * pullVehicleTypes find an existing type by name and give it the external id of a
         * Type_Vehicule row.
         */
        Map<String, AvlVehicleType> typesByName;
        Map<String, AvlVehicleCategory> categoriesByName;
        Map<String, AvlVehicle> vehiclesByExternalId;
        /**
         * Keyed by the id of the identity's first CIN key, or by its short name when it has none;
         * resolveIdentityFromCompte reads it with the raw cin column.
         */
        Map<String, AppIdentity> identitiesByCin;
        /**
         * Subscriptions grouped by contract id. prepareCache leaves it null, and pullSubUsers
         * builds it the first time it needs it.
         */
        Map<String, List<VeoSubscription>> subscriptionsByContractId;
        /**
         * Subscriptions keyed by the external id of their vehicle. pullVehicles adds the
         * subscriptions it creates, and pullSubUsers reads them to put vehicles into contract
         * groups.
         */
        Map<String, VeoSubscription> subscriptionsByVehicleId;
        /**
         * Holds a list per registration number because several vehicles can carry the same number;
         * resolveVeoVehicleFromVehiculeByExternalId checks it to tell whether a number is already
         * taken.
         */
        Map<String, List<AvlVehicle>> vehiclesByRegistrationNumber;
        /**
         * Subscription type refs keyed by exact name, looked up with "Basic", "Gold", "Platinum"
         * or a group name.
         */
        Map<String, VeoSubscriptionTypeRef> subTypeByName;
        /**
         * Contract group subscription refs grouped by the id of their contract group.
         */
        Map<String, List<VeoContractGroupSubscriptionRef>> subGroupsByGroupId;
    }

    /**
     * The order of the steps matters. Groups come before users, because users take a group by
     * Id_profil. Users come before drivers, vehicle groups and vehicles, which find their customer
     * through the "C" user. Manufacturers come before models, which query their manufacturer by
     * external id, and the type, category and group maps are filled before vehicles read them.
     * Vehicles run just before pullSubUsers, which reads the vehicles and subscriptions they
     * record. The enclosing withConnection opens the single connection that every step's withQuery
     * reuses through the thread-local.
     */
    public synchronized void pullAll() {
        // The chronometer's text is appended to the END log line below.
        NChronometer ch = NChronometer.of();
        LoggerFactory.getLogger(OldDBPullService.class).info(String.format("START Pull All At %s", Instant.now()));
        // A new cache per run, so entities stored or changed since the previous run are read again
        // by prepareCache.
        PullCache pullCache = new PullCache();
        withConnection(c -> {
            prepareCache(pullCache);
            pullUserGroups(pullCache);
            pullUsers(pullCache);
            pullVehicleDrivers(pullCache);
            pullVehicleManufacturers(pullCache);
            pullVehicleModels(pullCache);
            pullVehicleTypes(pullCache);
            pullVehicleCategories(pullCache);
            pullVehicleGroups(pullCache);
            pullVehicles(pullCache);
            pullSubUsers(pullCache);
        });

        LoggerFactory.getLogger(OldDBPullService.class).info(String.format("END Pull All At %s : %s", Instant.now(), ch));
    }

    /**
     * Neither synchronized nor bulkheaded: it only checks the flag set by pullAllPrivileged, so it
     * can run while a pull started directly through pullAll is in progress. When it runs on its
     * own thread, withConnection opens a separate connection for the single poll query and closes
     * it afterwards.
     */
    public void pollForPositions() {
        if (!pullingAll) {
            NChronometer ch = NChronometer.of();
            LoggerFactory.getLogger(OldDBPullService.class).info(String.format("START POSITION POLL  At %s", Instant.now()));
            withConnection((c) -> {
                pollPositions();
            });
            LoggerFactory.getLogger(OldDBPullService.class)
                    .info(String.format("END POSITION POLL At %s : %s", Instant.now(), ch));
        }

    }

    /**
     * The property names the schedule setting for this task; each run goes through the one-permit
     * bulkhead built in initBean, which calls pullAllPrivileged.
     */
    @ProtosScheduled(property = "protos.schedulers.oldDBPull")
    public void scheduledPull() {
        pullAllBulkhead.callBlocking();
    }

    /**
     * Each field is filled only while it is still null, so calling this twice on one cache reloads
     * nothing. Entities without an external id are left out of the external-id maps.
     * Collectors.toMap throws IllegalStateException when two entities share a key. So two stored
     * records with the same external id, or two models, types or categories with the same name,
     * stop the pull here.
     */
    private void prepareCache(PullCache pullCache) {
        if (pullCache.appHomeInstitutionRef == null) {
            pullCache.appHomeInstitutionRef = coreModule.findDefaultHomeInstitution().get();
        }
        // pullUserGroups looks Profil rows up in this map by the Profil id written as text.
        if (pullCache.userGroupsByExternalId == null) {
            pullCache.userGroupsByExternalId = usersModule.findUserGroupsByQuery(new AppUserGroupQuery()).stream().filter(x -> x.getExternalId() != null).collect(Collectors.toMap(AppEntity::getExternalId, x -> x));
        }
        if (pullCache.customerUserGroup == null) {
            pullCache.customerUserGroup = usersModule.findUserGroupRefByName("VeoCustomer").get();
        }
        if (pullCache.customerAdminUserGroup == null) {
            pullCache.customerAdminUserGroup = usersModule.findUserGroupRefByName("VeoCustomerAdmin").get();
        }
        // pullUserGroups falls back to this map, by nom_profil upper-cased and trimmed, when the
        // external-id lookup fails. A row named "sales" then finds a stored group named "Sales "
        // here.
        if (pullCache.userGroupsByName == null) {
            pullCache.userGroupsByName = usersModule.findUserGroupsByQuery(new AppUserGroupQuery()).stream()
                    .filter(x -> x.getExternalId() != null)
                    .collect(Collectors.toMap(x -> x.getName().toUpperCase().trim(), x -> x));
        }
        if (pullCache.userGroupsByExternalId == null) {
            pullCache.userGroupsByExternalId = usersModule.findUserGroupsByQuery(new AppUserGroupQuery()).stream()
                    .filter(x -> !NBlankable.isBlank(x.getExternalId()))
                    .collect(Collectors.toMap(x -> x.getExternalId(), x -> x));
        }
        // Compte and SubAccount users saved by earlier runs carry "C" or "S" external ids, which
        // is how pullUsers and pullSubUsers recognise them on a rerun.
        if (pullCache.usersByExternalId == null) {
            pullCache.usersByExternalId = usersModule.findUsersByQuery(new AppUserQuery()).stream().filter(x -> x.getExternalId() != null).collect(Collectors.toMap(x -> x.getExternalId(), x -> x));
        }
        if (pullCache.driversByExternalId == null) {
            pullCache.driversByExternalId = vehiclesModule.findVehicleDriversByQuery(new AvlVehicleDriverQuery()).stream().filter(x -> x.getExternalId() != null).collect(Collectors.toMap(AppEntity::getExternalId, x -> x));
        }
        if (pullCache.manufacturersByExternalId == null) {
            pullCache.manufacturersByExternalId = vehiclesModule.findVehicleManufacturersByQuery(new AvlVehicleManufacturerQuery()).stream().filter(x -> x.getExternalId() != null).collect(Collectors.toMap(AppEntity::getExternalId, x -> x));
        }
        if (pullCache.usersByExternalId == null) {
            pullCache.usersByExternalId = usersModule.findUsersByQuery(new AppUserQuery()).stream().filter(x -> x.getExternalId() != null).collect(Collectors.toMap(AppEntity::getExternalId, x -> x));
        }
        if (pullCache.vehicleGroupsByExternalId == null) {
            pullCache.vehicleGroupsByExternalId = vehiclesModule.findVehicleGroupByQuery(new AvlVehicleGroupQuery()).stream().filter(x -> x.getExternalId() != null).collect(Collectors.toMap(AppEntity::getExternalId, x -> x));
        }
        if (pullCache.categoriesByName == null) {
            // Only categories with an external id are kept. pullVehicleCategories gives new
            // categories their name as external id, and both it and pullVehicles look categories
            // up here by name.
            pullCache.categoriesByName = vehiclesModule.findVehicleCategoriesByQuery(new AvlVehicleCategoryQuery()).stream().filter(x -> x.getExternalId() != null).collect(Collectors.toMap(AppEntity::getName, x -> x));
        }
        // One module query feeds both model maps, one keyed by external id and one by name.
        if (pullCache.modelsByExternalId == null) {
            List<AvlVehicleModel> vehicleModels = vehiclesModule.findVehicleModelsByQuery(new AvlVehicleModelQuery());
            pullCache.modelsByExternalId = vehicleModels.stream().filter(x -> x.getExternalId() != null).collect(Collectors.toMap(AppEntity::getExternalId, x -> x));
            pullCache.modelsByName = vehicleModels.stream().filter(x -> x.getExternalId() != null).collect(Collectors.toMap(AppEntity::getName, x -> x));
        }
        if (pullCache.typesByExternalId == null) {
            pullCache.typesByExternalId = vehiclesModule.findVehicleTypesByQuery(new AvlVehicleTypeQuery()).stream().filter(x -> x.getExternalId() != null).collect(Collectors.toMap(AppEntity::getExternalId, x -> x));
        }
        if (pullCache.typesByName == null) {
            pullCache.typesByName = vehiclesModule.findVehicleTypesByQuery(new AvlVehicleTypeQuery()).stream().filter(x -> x.getName() != null).collect(Collectors.toMap(AppEntity::getName, x -> x));
        }
        // Vehicles saved by earlier runs are keyed by their Vehicule id, and
        // resolveVeoVehicleFromVehiculeByExternalId returns such a vehicle unchanged instead of
        // creating a new one.
        if (pullCache.vehiclesByExternalId == null) {
            pullCache.vehiclesByExternalId = vehiclesModule.findVehiclesByQuery(new AvlVehicleQuery()).stream().filter(x -> x.getExternalId() != null).collect(Collectors.toMap(AppEntity::getExternalId, x -> x));
        }
        // Groups every stored vehicle, with or without an external id, by its registration number
        // as stored. The first vehicle for a number creates the list and later ones are appended,
        // so a number used twice maps to a list of two.
        if (pullCache.vehiclesByRegistrationNumber == null){
            pullCache.vehiclesByRegistrationNumber = new HashMap<>();
            vehiclesModule.findVehiclesByQuery(new AvlVehicleQuery()).forEach(
                    x->{
                        if(!pullCache.vehiclesByRegistrationNumber.containsKey(x.getRegistrationNumber())){
                            List<AvlVehicle> vehicles = new ArrayList<>();
                            vehicles.add(x);
                            pullCache.vehiclesByRegistrationNumber.put(x.getRegistrationNumber(),vehicles);
                        }
                        else{
                            pullCache.vehiclesByRegistrationNumber.get(x.getRegistrationNumber()).add(x);
                        }
                    }
            );
        }
        if(pullCache.cinIdentityType == null){
            // Must be filled before identitiesByCin, whose loop compares each key's type id with
            // this type's id. Because the call is findOrCreate, a missing "CIN" key type is
            // created rather than looked up in vain.
            pullCache.cinIdentityType = identitiesModule.findOrCreateIdentityKeyType("CIN").get();
        }
        if (pullCache.vehicleTypesByExternalId == null) {
            pullCache.vehicleTypesByExternalId = vehiclesModule.findVehicleTypesByQuery(new AvlVehicleTypeQuery()).stream().filter(x -> x.getExternalId() != null).collect(Collectors.toMap(AppEntity::getExternalId, x -> x));
        }
        // An identity with a CIN key is stored under that key's id, for example "0123", and the
        // others under their short name. When several identities yield the same key, HashMap.put
        // keeps the last one.
        if (pullCache.identitiesByCin == null) {
            pullCache.identitiesByCin = new HashMap<>();
            identitiesModule.findIdentitiesByQuery(new AppIdentityQuery()).forEach(x -> {
                // identities made from a snapshot (the pulled drivers') have no keys
                List<AppIdentityKeyInfo> info = x.getIdentities() == null ? List.of() : x.getIdentities().stream().filter(y -> y.getType().getId().equals(pullCache.cinIdentityType.getId())).toList();
                if (!info.isEmpty()) {
                    String cin = info.get(0).getId();
                    pullCache.identitiesByCin.put(cin, x);
                } else {
                    pullCache.identitiesByCin.put(x.getShortName(), x);
                }

            });
        }
        // Keys are exact type names, so "Gold" and "GOLD" are different entries;
        // resolveVeoSubscriptionFromVehicule adds types it creates under their stored name.
        if (pullCache.subTypeByName == null) {
            pullCache.subTypeByName = veoModule.findSubscriptionTypeRefsByQuery(new VeoSubscriptionTypeQuery()).stream().collect(Collectors.toMap(AppItemRef::getName, x -> x));
        }
        // For each stored contract group subscription, the first one seen for a group id creates
        // the list and the rest are appended to it.
        if (pullCache.subGroupsByGroupId == null) {
            pullCache.subGroupsByGroupId = new HashMap<>();
            veoModule.findContractGroupSubscriptionsByQuery(new VeoContractGroupSubscriptionQuery()).forEach(sub -> {
                if (!pullCache.subGroupsByGroupId.containsKey(sub.getContractGroup().getId())) {
                    List<VeoContractGroupSubscriptionRef> refs = new ArrayList<>();
                    refs.add(sub.toRef());
                    pullCache.subGroupsByGroupId.put(sub.getContractGroup().getId(), refs);
                } else {
                    pullCache.subGroupsByGroupId.get(sub.getContractGroup().getId()).add(sub.toRef());

                }
            });
        }
        // Relies on vehiclesByRegistrationNumber, filled above. Each stored subscription's vehicle
        // short name is used as a registration-number key, and the subscription is stored under
        // the external id of the first vehicle in that list. When no list exists for that short
        // name, get returns null and get(0) throws NullPointerException, which stops the pull.
        // When two subscriptions land on one vehicle, the later put wins.
        if (pullCache.subscriptionsByVehicleId == null) {
            pullCache.subscriptionsByVehicleId = new HashMap<>();
            veoModule.findSubscriptionsByQuery(new VeoSubscriptionQuery()).forEach(
                    sub -> {
                        AvlVehicle vehicle = pullCache.vehiclesByRegistrationNumber.get(sub.getVehicle().getShortName()).get(0);
                        pullCache.subscriptionsByVehicleId.put(vehicle.getExternalId(), sub);
                    }
            );
        }
    }

    /**
     * Creates one user group per Profil row with a positive id that matches no stored group. A row
     * is matched first by its id as external id, then by its upper-cased, trimmed name. Rows whose
     * nom_profil is in the excluded list are neither matched by name nor created, though an
     * external-id match still finds them. New groups go into both cache maps so that pullUsers can
     * attach them by Id_profil.
     */
    public void pullUserGroups(PullCache pullCache) {
        withQuery("SELECT * from Profil", (c) -> {
            ResultSet rs = c.rs();
            int id = rs.getInt("id");
            if (id > 0) {
                String externalId = String.valueOf(id);
                AppUserGroup appUserGroup = pullCache.userGroupsByExternalId.get(externalId);
                // The names are compared before any change of case, so only these exact spellings
                // are excluded; "gold" in lower case is matched and created like any other
                // profile. When no external-id match was found, a null nom_profil reaches
                // contains, and the List.of list throws NullPointerException.
                List<String> excludedNames = List.of("BASIC", "GOLD", "GOLD+FP", "PLATINIUM", "PLATINIUM +");
                String profilName = rs.getString("nom_profil");
                if (appUserGroup == null && !excludedNames.contains(profilName)) {
                    appUserGroup = pullCache.userGroupsByName.get(profilName.toUpperCase().trim());
                }
                if (appUserGroup == null && !excludedNames.contains(profilName)) {
                    appUserGroup = new AppUserGroup();
                    appUserGroup.setEnabled(true);
                    appUserGroup.setExternalId(externalId);
                    appUserGroup.setShortName(profilName);
                    // Keeps the first character as written and lower-cases the rest, so "FLEET"
                    // becomes "VeoFleet" and "fleet" becomes "Veofleet". An empty nom_profil makes
                    // charAt(0) throw StringIndexOutOfBoundsException.
                    appUserGroup.setName("Veo" + profilName.charAt(0) + profilName.substring(1).toLowerCase());
                    appUserGroup.setObservations(rs.getString("Description"));
                    AppUserGroup newGroup = usersModule.addUserGroup(appUserGroup);
                    // Stored under the generated name upper-cased, for example "VEOFLEET", not
                    // under the profile name used for the lookup above.
                    pullCache.userGroupsByExternalId.put(newGroup.getExternalId(), newGroup);
                    pullCache.userGroupsByName.put(newGroup.getName().toUpperCase().trim(), newGroup);
                }
            }
        });
    }

    /**
     * Turns each SubAccount row with a positive id into a user with external id "S"+id, then ties
     * that user to the account's customer. It links the user to the customer's institution. Then,
     * for each of the customer's contracts that is neither TERMINATED nor EXPIRED, it binds every
     * vehicle in vehicle_id to a subscription and puts that subscription into a contract group the
     * user belongs to. Existing users skip creation but still go through the binding, so reruns
     * refresh the links.
     */
    public void pullSubUsers(PullCache pullCache) {
        withQuery("SELECT * from SubAccount", (c) -> {
            ResultSet rs = c.rs();
            int id = rs.getInt("id");
            if (id > 0) {
                String externalId = "S" + String.valueOf(id);
                AppUser appUser = pullCache.usersByExternalId.get(externalId);
                if (appUser == null) {
                    String login = rs.getString("login");
                    appUser = new AppUser();
                    appUser.setExternalId(externalId);
                    // Trims the login and turns spaces into underscores, so " jo doe " becomes
                    // "jo_doe". Only the exact result "admin" is skipped, and the return leaves
                    // just this row, not the whole query.
                    String goodLogin = login.trim().replace(" ", "_");
                    if (!"admin".equals(goodLogin)) {
                        appUser.setShortName(goodLogin);
                        // Falls back through contactperson, nom and email to the short name plus "
                        // subaccount", for example "jo_doe subaccount" when all three are blank.
                        appUser.setName(NStringUtils.firstNonBlank(rs.getString("contactperson"),rs.getString("nom"), rs.getString("email"),appUser.getShortName() + " subaccount"));
                        appUser.setTrace(new AppTraceInfo().setCreationDate(DateUtils.toInstant(rs.getDate("date_creation"))));
                        appUser.setGroups(new HashSet<>());
                        appUser.getGroups().add(pullCache.customerUserGroup);
                        appUser.setEnabled(rs.getBoolean("enabled"));
                        appUser.setEmailAddress(rs.getString("email"));
                        appUser.setAddress(rs.getString("adresse"));
                        appUser.setHomeInstitutions(Set.of(pullCache.appHomeInstitutionRef));
                        appUser.setPhoneNumber(rs.getString("telephone"));
                        // The first name falls back to the raw login, not the cleaned short name.
                        appUser.setFirstName(NStringUtils.firstNonBlank(rs.getString("prenom_admin"), login));
                        // Uses nom_admin when present, otherwise the same fallback chain as the
                        // display name.
                        appUser.setLastName(NStringUtils.firstNonBlank(rs.getString("nom_admin"), NStringUtils.firstNonBlank(rs.getString("contactperson"), rs.getString("nom"), rs.getString("email"), appUser.getShortName() + " subaccount")));
                        appUser.setObservations(rs.getString("fonction"));
                        // setPassword is what saves the new user, through addUser. The stored user
                        // it returns replaces the local object, so the cache and the refs built
                        // below point at the saved record.
                        appUser = setPassword(appUser, "123");
                        pullCache.usersByExternalId.put(externalId, appUser);
                    } else {
                        return;
                    }
                }
                // id_compte names the Compte row that owns this sub-account, whose user pullUsers
                // cached under "C"+id_compte. If that key is absent, superAccount is null and the
                // next line throws NullPointerException.
                AppUser superAccount = pullCache.usersByExternalId.get("C" + rs.getInt("id_compte"));
                // An account user with no customer makes this return null, after which
                // customer.toRef() below throws NullPointerException.
                InvcCustomer customer = resolveCustomerFromExternUserId(pullCache, superAccount.getExternalId());
                // The status filter lists every VeoContractStatus value except TERMINATED and
                // EXPIRED. Contracts in any other state, including the IMPORTED ones made by
                // resolveCustomer, receive the sub-account's vehicles.
                List<VeoCustomerContract> customerContracts = veoModule.findCustomerContractsByQuery(
                        new VeoCustomerContractQuery().whereCustomer().is(customer.toRef()).whereStatus().includeAll(
                                Arrays.stream(VeoContractStatus.values()).filter(x->x!=VeoContractStatus.TERMINATED && x!=VeoContractStatus.EXPIRED).toList()).end());
                // findOrCreate keeps reruns from adding a second institution membership for the
                // same user.
                institutionsModule.findOrCreateInstitutionUser(customer.getInstitution(), appUser.toRef());
                for (VeoCustomerContract customerContract : customerContracts) {
                    // Built once per run, on the first contract that needs it. Later additions by
                    // bindOldVehicleById go into the per-contract lists handed out below, which
                    // are the same list objects the map holds.
                    if(pullCache.subscriptionsByContractId == null){
                        pullCache.subscriptionsByContractId = new HashMap<>();
                        veoModule.findSubscriptionsByQuery(new VeoSubscriptionQuery()).forEach(
                                x-> {
                                    if(pullCache.subscriptionsByContractId.containsKey(x.getContract().getId())){
                                        pullCache.subscriptionsByContractId.get(x.getContract().getId()).add(x);
                                    }else{
                                        List<VeoSubscription> subscriptions = new ArrayList<>();
                                        subscriptions.add(x);
                                        pullCache.subscriptionsByContractId.put(x.getContract().getId(),subscriptions);
                                    }
                                }
                        );
                    }
                    // computeIfAbsent stores an empty list for a contract without subscriptions.
                    // What bindOldVehicleById appends then stays in the map and is seen by later
                    // sub-accounts of the same contract.
                    List<VeoSubscription> oldSubscriptions = pullCache.subscriptionsByContractId.computeIfAbsent(customerContract.toRef().getId(), k -> new ArrayList<>());
                    // Fetched again for every contract of every row and keyed by upper-cased name.
                    // Groups created further down are added to this local map so that later
                    // vehicles of the same row reuse them.
                    List<VeoContractGroup> groups = veoModule.findContractGroupsByQuery(new VeoContractGroupQuery());
                    Map<String, VeoContractGroup> groupMap = new HashMap<>();
                    groups.forEach(x -> groupMap.put(x.getName().toUpperCase(), x));
                    // vehicle_id holds a comma-separated list of Vehicule ids. Each non-blank
                    // entry is parsed with Integer.parseInt, which throws NumberFormatException
                    // for anything that is not a plain integer.
                    for (String vehicleId : NStringUtils.split(rs.getString("vehicle_id"), ",")) {
                        if (!NBlankable.isBlank(vehicleId)) {
                            // Resolves or creates the vehicle, SIM card, tracker box and
                            // subscription for this id, and links both the account user and the
                            // sub-account user to the subscription.
                            bindOldVehicleById(pullCache, Integer.parseInt(vehicleId), customerContract, oldSubscriptions, superAccount.toRef(), appUser.toRef());
                        }
                        // Both maps are keyed by the Vehicule id as text. The contract group step
                        // below needs a recorded subscription and a vehicle that belongs to a
                        // vehicle group.
                        VeoSubscription subscription = pullCache.subscriptionsByVehicleId.get(vehicleId);
                        AvlVehicle vehicle = pullCache.vehiclesByExternalId.get(vehicleId);
                        if(subscription != null && vehicle.getVehicleGroup() != null) {
                            VeoContractGroupSubscription contractGroupSubscription = new VeoContractGroupSubscription();
                            contractGroupSubscription.setContract(customerContract.toRef());
                            contractGroupSubscription.setSubscription(subscription.toRef());
                            contractGroupSubscription.setCustomer(customerContract.getCustomer());

                            // The group is chosen in three tries: the vehicle group's name, then
                            // that name joined with the user's name, both upper-cased, and
                            // otherwise a new group named after the pair is created on this
                            // contract. With vehicle group "North" and user name "jo_doe
                            // subaccount", the lookups are "NORTH" and "NORTH JO_DOE SUBACCOUNT".
                            // The new group is then "North jo_doe subaccount", with short name
                            // "North".
                            VeoContractGroup group = groupMap.get(vehicle.getVehicleGroup().getName().toUpperCase());
                            if (group != null) {
                                contractGroupSubscription.setContractGroup(group.toRef());
                            }
                            else{
                                group = groupMap.get((vehicle.getVehicleGroup().getName().toUpperCase()+" "+appUser.getName().toUpperCase()).trim());
                                if(group != null){
                                    contractGroupSubscription.setContractGroup(group.toRef());
                                }
                                else{
                                    group = new VeoContractGroup();
                                    group.setName((vehicle.getVehicleGroup().getName() + " "+ appUser.getName()).trim());
                                    group.setShortName(vehicle.getVehicleGroup().getName());
                                    group.setContract(customerContract.toRef());
                                    group = veoModule.addContractGroup(group);
                                    contractGroupSubscription.setContractGroup(group.toRef());
                                    groupMap.put(group.getName().toUpperCase(),group);
                                }
                            }
                            // The user is added to the group only when no membership for this
                            // group and user exists yet, so reruns do not duplicate it.
                            List<VeoContractGroupUser> users = veoModule.findContractGroupUserByQuery(new VeoContractGroupUserQuery()
                                    .whereContractGroup().is(group.toRef())
                                    .whereUser().is(appUser.toRef())
                            );
                            if(users.isEmpty()) {
                                VeoContractGroupUser groupUser = new VeoContractGroupUser();
                                groupUser.setContractGroup(group.toRef());
                                groupUser.setUser(appUser.toRef());
                                veoModule.addContractGroupUser(groupUser);
                            }
                            // The subscription is put into a group only if it is in no group yet.
                            // A subscription already grouped, in this or any other contract group,
                            // keeps its first group.
                            if (veoModule.findContractGroupSubscriptionsByQuery(new VeoContractGroupSubscriptionQuery().whereSubscription().is(contractGroupSubscription.getSubscription())).isEmpty())
                                veoModule.addContractGroupSubscription(contractGroupSubscription);
                        }
                    }
                }
            }
        });
    }

    /**
     * Turns each Compte row with a positive id into a user with external id "C"+id. For every such
     * row, new or already stored, it then resolves the identity and the customer and links the
     * user to the customer's institution. A login equal to "admin" in any case creates no user:
     * the existing user named "admin" takes this external id instead.
     */
    public void pullUsers(PullCache pullCache) {
        withQuery("SELECT * from Compte", (c) -> {
            ResultSet rs = c.rs();
            int id = rs.getInt("id");
            if (id > 0) {
                String externalId = "C" + String.valueOf(id);
                AppUser appUser = pullCache.usersByExternalId.get(externalId);
                if (appUser == null) {
                    String login = rs.getString("login");
                    String raisonSociale = rs.getString("raison_sociale");
                    String cin = rs.getString("cin");
                    String rc = rs.getString("rc");
                    String contract = rs.getString("contrat");
                    if("admin".equalsIgnoreCase(login)){
                        // The existing admin user is updated with the external id and cached, so
                        // later steps that resolve "C"+id for this row find it.
                        appUser = usersModule.findUserByName("admin").get();
                        appUser.setExternalId(externalId);
                        usersModule.updateUser(appUser);
                        pullCache.usersByExternalId.put(appUser.getExternalId(),appUser);

                    }
                    else {
                        appUser = new AppUser();
                        appUser.setExternalId(externalId);
                        // Lower-cases the login and replaces characters it does not allow with
                        // underscores, so "Fleet Co" becomes "fleet_co".
                        String validatedLogin = validateVeoniLogin(login);
                        appUser.setShortName(validatedLogin);
                        // Joins the short name and raison_sociale with a space. Java string
                        // concatenation turns a null raison_sociale into the text "null", giving
                        // "fleet_co null".
                        appUser.setName(appUser.getShortName() + " " + raisonSociale);
                        // The long name falls back through raison_sociale, rc, cin, contrat and
                        // login, the same order resolveCustomer uses for the customer name.
                        appUser.setLongName(NStringUtils.firstNonBlank(raisonSociale, rc, cin, contract, login));
                        appUser.setFirstName(login);
                        appUser.setLastName(NStringUtils.firstNonBlank(raisonSociale, rs.getString("mobile"), rs.getString("contrat"), login));
                        appUser.setTrace(new AppTraceInfo().setCreationDate(DateUtils.toInstant(rs.getDate("date_creation"))));
                        DateUtils.toInstant(rs.getDate("debutacces"));
                        DateUtils.toInstant(rs.getDate("finacces"));
                        appUser.setEnabled(rs.getBoolean("enabled"));

                        appUser.setEmailAddress(rs.getString("email"));
                        appUser.setEmailNotificationEnabled(rs.getBoolean("enableEmailNotification"));
                        appUser.setWebNotificationEnabled(rs.getBoolean("enablePopupNotification"));

                        appUser.setPhoneNumber(rs.getString("mobile"));
                        appUser.setGroups(new HashSet<>());
                        // Every new Compte user gets both the customer and customer-admin groups.
                        // A profile group is added below when Id_profil matches a group pulled
                        // from Profil.
                        appUser.getGroups().add(pullCache.customerUserGroup);
                        appUser.getGroups().add(pullCache.customerAdminUserGroup);
                        if (pullCache.appHomeInstitutionRef == null) {
                            pullCache.appHomeInstitutionRef = coreModule.findDefaultHomeInstitution().get();
                        }
                        appUser.setHomeInstitutions(new HashSet<>(Arrays.asList(pullCache.appHomeInstitutionRef)));
                        // Id_profil is compared with group external ids, which pullUserGroups sets
                        // to the Profil id as text. A zero, negative or unknown id adds no profile
                        // group, and so does a profile excluded by name that has no stored group.
                        int profilId = rs.getInt("Id_profil");
                        if (profilId > 0) {
                            AppUserGroup ug = pullCache.userGroupsByExternalId.get(String.valueOf(profilId));
                            if (ug != null) {
                                appUser.getGroups().add(ug.toRef());
                            }
                        }

                        appUser.setPhoneNumber(rs.getString("mobile"));
                        // setPassword saves the user, and the saved copy goes into the cache.
                        AppUser user = setPassword(appUser, "123");
                        pullCache.usersByExternalId.put(user.getExternalId(), user);
                    }
                }
                // Returns null when the cin column is empty, in which case the customer is built
                // without an identity.
                AppIdentity appIdentity = resolveIdentityFromCompte(rs, appUser,pullCache);
                AppUserRef appUserRef = appUser.toRef();
                AppIdentityRef appIdentityRef = appIdentity == null ? null : appIdentity.toRef();
                // Throws IllegalArgumentException when raison_sociale, rc, cin, contrat and login
                // are all blank, which ends the whole pull.
                InvcCustomer customer = resolveCustomer(rs, appUserRef, appIdentityRef, pullCache);
                institutionsModule.findOrCreateInstitutionUser(customer.getInstitution(), appUserRef);
            }
        });

    }

    /**
     * Keeps ASCII letters, digits and the characters _ - . @, lower-cased, and replaces every
     * other character with an underscore, so the stripped length is kept. " Jo Doe#1 " becomes
     * "jo_doe_1", and an accented letter such as "é" becomes "_". A login that strips to nothing
     * yields an empty string.
     */
    private String validateVeoniLogin(String login) {
        login = NStringUtils.strip(login);
        StringBuilder sb = new StringBuilder();
        for (char c : NStringUtils.strip(login).toCharArray()) {
            if(c >= 'a' && c<= 'z' || c >= 'A' && c<= 'Z' || c >= '0' && c<= '9' || c == '_' || c == '-' || c == '.' || c == '@'){
                sb.append(Character.toLowerCase(c));
            }else {
                sb.append(Character.toLowerCase('_'));
            }
        }
        if (sb.isEmpty()) {
            return sb.toString();
        }
        return sb.toString();
    }

    /**
     * Reads the one Vehicule row with this id and turns it into a subscription on the given
     * contract, creating the vehicle, SIM card and tracker box when they are missing. The id is an
     * int, so the concatenated query holds only digits. The main user is reloaded so that its
     * groups can decide the subscription type. That user is linked only when the subscription is
     * new to oldSubscriptions, whereas the other user is linked on every call through
     * findOrCreateSubscriptionUser.
     */
    private void bindOldVehicleById(PullCache pullCache, int vehicleId,VeoCustomerContract veoCustomerContract,List<VeoSubscription> oldSubscriptions,AppUserRef mainUser,AppUserRef otherUser) {
        withQuery("SELECT * from Vehicule where id = "+vehicleId, (c) -> {
            ResultSet rs = c.rs();
            AvlVehicle vehicle = resolveVeoVehicleFromVehicule(pullCache,rs);
            VeoSimCard sim = resolveVeoSimCardFromVehicule(rs);
            VeoTrackerBox trackerBox = resolveVeoTrackerBoxFromVehicule(rs);
            AppUser u = usersModule.findUserByRef(mainUser).get();
            VeoSubscription sub = resolveVeoSubscriptionFromVehicule(pullCache,vehicle,sim,trackerBox, veoCustomerContract, u);
            // Matching is by id. Adding to oldSubscriptions also updates the list held in
            // subscriptionsByContractId.
            if(oldSubscriptions.stream().noneMatch(x-> Objects.equals(x.getId(),sub.getId()))){
                oldSubscriptions.add(sub);
                veoModule.findOrCreateSubscriptionUser(sub.toRef(),mainUser);
            }
            veoModule.findOrCreateSubscriptionUser(sub.toRef(),otherUser);

        });
    }

    /**
     * Finds this vehicle's subscription on this contract and creates or updates it. The type comes
     * from the user's group names, after dropping the role groups veocustomer, admin,
     * veocustomeradmin, veooperator and veomanager, compared without regard to case. An exact
     * "BASIC" gives "Basic", else "GOLD" gives "Gold", else "PLATINIUM" gives "Platinum".
     * Otherwise the first remaining name is used, and created as a type if unknown, while no
     * remaining name gives "Platinum". A user in VeoCustomer, VeoCustomerAdmin and GOLD therefore
     * gets "Gold".
     */
    private VeoSubscription resolveVeoSubscriptionFromVehicule(PullCache pullCache,AvlVehicle vehicle, VeoSimCard sim, VeoTrackerBox tracker, VeoCustomerContract contract, AppUser user) {
        List<VeoSubscription> old = veoModule.findSubscriptionsByQuery(new VeoSubscriptionQuery().whereContract().is(contract.toRef()).whereVehicle().is(vehicle.toRef()));
        List<String> subscriptionTypeName = user.getGroups().stream().filter(x->!"veocustomer".equalsIgnoreCase(x.getName()) && !"admin".equalsIgnoreCase(x.getName()) && !"veocustomeradmin".equalsIgnoreCase(x.getName())&& !"veooperator".equalsIgnoreCase(x.getName()) && !"veomanager".equalsIgnoreCase(x.getName())).map(AppItemRef::getName).toList();
        VeoSubscriptionTypeRef type = null;
        if(!subscriptionTypeName.isEmpty()){
            if(subscriptionTypeName.contains("BASIC")){
                type = pullCache.subTypeByName.get("Basic");
            }
            else if(subscriptionTypeName.contains("GOLD")){
                type = pullCache.subTypeByName.get("Gold");
            }

            else if(subscriptionTypeName.contains("PLATINIUM")){
                type = pullCache.subTypeByName.get("Platinum");
            }
            else{
                // When more than one non-role group remains, which name comes first depends on the
                // iteration order of the user's group collection.
                String subName = subscriptionTypeName.get(0);
                type = pullCache.subTypeByName.get(subName);
                if(type == null){
                    VeoSubscriptionType newType = new VeoSubscriptionType();
                    newType.setName(subName);
                    newType = veoModule.addSubscriptionType(newType);
                    // The new type is cached under its stored name, and the lookup below reads it
                    // back by subName, so the two must be equal for type to be set.
                    pullCache.subTypeByName.put(newType.getName(),newType.toRef());
                }
                type = pullCache.subTypeByName.get(subName);
            }
        }
        else{
            type = pullCache.subTypeByName.get("Platinum");
        }
        // A vehicle type still carrying one of the listed names is replaced by a category type
        // found or created by name. When the vehicle has no model, a model is also found or
        // created by name. None of the target names is itself in the list, so at most one branch
        // fires per call. The result only feeds the subscription; the vehicle's own type is not
        // changed here.
        AvlVehicleModelRef model = vehicle.getModel();
        AvlVehicleType vehicleType = null;
        if(vehicle.getType() != null) {
            // Only a type ref with a non-blank id is loaded from the module.
            if(!NBlankable.isBlank(vehicle.getType().getId())) {
                vehicleType = vehiclesModule.findVehicleTypeByRef(vehicle.getType()).get();
                if(vehicleType != null) {
                    if ("Ford CMax".equals(vehicleType.getName())) {
                        vehicleType = vehiclesModule.findOrCreateVehicleType("Citadine").get();
                        if (model == null) {
                            model = vehiclesModule.findOrCreateVehicleModel("Ford").get().toRef();
                        }
                    }
                    if ("Citroen C4".equals(vehicleType.getName())) {
                        vehicleType = vehiclesModule.findOrCreateVehicleType("Citadine").get();
                        if (model == null) {
                            model = vehiclesModule.findOrCreateVehicleModel("Citroen C4").get().toRef();
                        }
                    }
                    if ("Audi A3".equals(vehicleType.getName())) {
                        vehicleType = vehiclesModule.findOrCreateVehicleType("Citadine").get();
                        if (model == null) {
                            model = vehiclesModule.findOrCreateVehicleModel("Audi").get().toRef();
                        }
                    }
                    if ("Fiat Punto".equals(vehicleType.getName())) {
                        vehicleType = vehiclesModule.findOrCreateVehicleType("Citadine").get();
                        if (model == null) {
                            model = vehiclesModule.findOrCreateVehicleModel("Fiat").get().toRef();
                        }
                    }
                    if ("R. Symbol".equals(vehicleType.getName())) {
                        vehicleType = vehiclesModule.findOrCreateVehicleType("Citadine").get();
                        if (model == null) {
                            model = vehiclesModule.findOrCreateVehicleModel("Symbol").get().toRef();
                        }
                    }
                    if ("Citroen DS3".equals(vehicleType.getName())) {
                        vehicleType = vehiclesModule.findOrCreateVehicleType("Citadine").get();
                        if (model == null) {
                            model = vehiclesModule.findOrCreateVehicleModel("Citroen").get().toRef();
                        }
                    }
                    if ("Iveco".equals(vehicleType.getName())) {
                        vehicleType = vehiclesModule.findOrCreateVehicleType("Poids Lourd").get();
                        if (model == null) {
                            model = vehiclesModule.findOrCreateVehicleModel("Iveco").get().toRef();
                        }
                    }
                    if ("IsuzuForward".equals(vehicleType.getName())) {
                        vehicleType = vehiclesModule.findOrCreateVehicleType("Poids Lourd").get();
                        if (model == null) {
                            model = vehiclesModule.findOrCreateVehicleModel("Isuzu").get().toRef();
                        }
                    }
                    if ("MitsubishiFus".equals(vehicleType.getName())) {
                        vehicleType = vehiclesModule.findOrCreateVehicleType("Poids Lourd").get();
                        if (model == null) {
                            model = vehiclesModule.findOrCreateVehicleModel("Mitsubishi").get().toRef();
                        }
                    }
                    if ("Audi Q7".equals(vehicleType.getName()) ) {
                        vehicleType = vehiclesModule.findOrCreateVehicleType("SUV").get();
                        if (model == null) {
                            model = vehiclesModule.findOrCreateVehicleModel("Audi").get().toRef();
                        }
                    }
                    if ("AudiQ7V12TDI".equals(vehicleType.getName())) {
                        vehicleType = vehiclesModule.findOrCreateVehicleType("SUV").get();
                        if (model == null) {
                            model = vehiclesModule.findOrCreateVehicleModel("Audi").get().toRef();
                        }
                    }
                    if ("poclain".equals(vehicleType.getName())) {
                        vehicleType = vehiclesModule.findOrCreateVehicleType("Tracteur").get();
                        if (model == null) {
                            model = vehiclesModule.findOrCreateVehicleModel("poclain").get().toRef();
                        }
                    }
                    if ("ferrari".equals(vehicleType.getName())) {
                        vehicleType = vehiclesModule.findOrCreateVehicleType("Sport").get();
                        if (model == null) {
                            model = vehiclesModule.findOrCreateVehicleModel("Ferrari").get().toRef();
                        }
                    }
                    if ("VW Passat".equals(vehicleType.getName())) {
                        vehicleType = vehiclesModule.findOrCreateVehicleType("Berline").get();
                        if (model == null) {
                            model = vehiclesModule.findOrCreateVehicleModel("Volkswagen").get().toRef();
                        }
                    }
                    if ("VolkswagenCrafter".equals(vehicleType.getName())) {
                        vehicleType = vehiclesModule.findOrCreateVehicleType("Grand Utilitaire").get();
                        if (model == null) {
                            model = vehiclesModule.findOrCreateVehicleModel("Volkswagen").get().toRef();
                        }
                    }
                }
            }
        }
        // A new subscription takes the contract, vehicle, SIM card, tracker box, type, model and
        // the contract's home institution. It is DEACTIVATED when the vehicle is INACTIVE and
        // ACTIVE otherwise.
        if(old.isEmpty()) {
            VeoSubscription u = new VeoSubscription();
            u.setContract(contract.toRef());
            u.setVehicle(vehicle.toRef());
            u.setSimCard(sim == null ? null : sim.toRef());
            u.setTrackerBox(tracker == null ? null : tracker.toRef());
            u.setSubscriptionType(type);
            u.setStatus(vehicle.getStatus() == AvlVehicleStatus.INACTIVE ? VeoSubscriptionStatus.DEACTIVATED : VeoSubscriptionStatus.ACTIVE);
            if (vehicleType != null)
                u.setVehicleType(vehicleType.toRef());
            u.setVehicleModel(model);
            u.setHomeInstitution(contract.getHomeInstitution());

            veoModule.addSubscription(u);
            return u;
        }
        else {
            // When several subscriptions exist for the pair, the first one returned is updated.
            // Contract, vehicle, status and home institution are left as stored. SIM card and
            // tracker box are overwritten, and set to null when the row has none, while the
            // vehicle type changes only when one was resolved.
            VeoSubscription u = old.get(0);
            u.setSimCard(sim == null ? null : sim.toRef());
            u.setTrackerBox(tracker == null ? null : tracker.toRef());
            u.setSubscriptionType(type);
            if (vehicleType != null)
                u.setVehicleType(vehicleType.toRef());
            u.setVehicleModel(model);

            veoModule.updateSubscription(u);
            return u;
        }
    }

    /**
     * Returns null when the sim column is blank. Otherwise it reuses the card with that phone
     * number, or adds a new data-only MICRO card marked ACTIVE for tenant "fvm" through
     * safeAddSimCard. The local object, not that call's result, is returned.
     */
    private VeoSimCard resolveVeoSimCardFromVehicule(ResultSet rs) throws SQLException {
        String phoneNumber = rs.getString("sim");
        if (NBlankable.isBlank(phoneNumber)) {
            return null;
        }
        VeoSimCard veoSimCard = NOptional.ofFirst(veoModule.findSimCardsByQuery(new VeoSimCardQuery().wherePhoneNumber().is(phoneNumber))).orNull();
        if (veoSimCard == null) {
            veoSimCard = new VeoSimCard();
            veoSimCard.setShortName(phoneNumber);
            veoSimCard.setName(phoneNumber);
            veoSimCard.setPhoneNumber(phoneNumber);
            veoSimCard.setData(true);
            veoSimCard.setVoice(false);
            veoSimCard.setType(VeoSimCardType.MICRO);
            veoSimCard.setStatus(VeoSimCardStatusType.ACTIVE);
            veoSimCard.setTenant("fvm");
            veoModule.safeAddSimCard(veoSimCard);
        }
        return veoSimCard;
    }

    /**
     * Needs a non-blank sim column, although the box is looked up by the idcode serial number, so
     * a row with an idcode but no sim yields no tracker box. A new box is named after the sim. It
     * is linked to the card with that phone number, or to a new PENDING_REACTIVATION card when
     * none exists, and gets a model found by a fixed short name.
     */
    private VeoTrackerBox resolveVeoTrackerBoxFromVehicule(ResultSet rs) throws SQLException {
        String sim = rs.getString("sim");
        if (NBlankable.isBlank(sim)) {
            return null;
        }
        VeoTrackerBox trackerBox = NOptional.ofFirst(veoModule.findTrackerBoxesByQuery(new VeoTrackerBoxQuery().whereSerialNumber().is(rs.getString("idcode")))).orNull();
        if (trackerBox == null) {
            trackerBox = new VeoTrackerBox();
            trackerBox.setShortName(sim);
            trackerBox.setName(sim);
            // bindOldVehicleById resolves the SIM card before this method, so a card with this
            // number may already be stored and is reused here.
            VeoSimCard simCard = veoModule.findSimCardByQuery(new VeoSimCardQuery().wherePhoneNumber().is(sim)).orNull();
            if (simCard == null) {
                if(!NBlankable.isBlank(sim)) {
                    // The supplier is looked up by name and stays null if no supplier has that
                    // name.
                    InvcSupplierRef telecom = invcSuppliersModule.findSupplierRefByName("Tunisie Telecoms").orNull();
                    simCard = new VeoSimCard();
                    simCard.setShortName(sim);
                    simCard.setName(sim);
                    simCard.setPhoneNumber(sim);
                    simCard.setSupplier(telecom);
                    simCard.setData(true);
                    simCard.setStatus(VeoSimCardStatusType.PENDING_REACTIVATION);
                    simCard.setInUse(true);
                    simCard.setTenant("fvm");
                    simCard = veoModule.safeAddSimCard(simCard);
                }
            }
            trackerBox.setSimCard(simCard.toRef());

            trackerBox.setBoxType(VeoTrackerBoxType.GPS_TRACKER);
            trackerBox.setSerialNumber(rs.getString("idcode"));
            trackerBox.setModel((veoModule.findTrackerBoxModelByShortName("concox-tr06").get().toRef()));
            veoModule.addTrackerBox(trackerBox);
        }
        return trackerBox;
    }

    /**
     * Uses the Vehicule id as external id and passes no callbacks. A vehicle first created here
     * gets only its external id, registration number and name, unlike one created by pullVehicles.
     */
    private AvlVehicle resolveVeoVehicleFromVehicule(PullCache pullCache,ResultSet rs) throws SQLException {
        int id = rs.getInt("id");
        String externalId = String.valueOf(id);
        String immatriculation = rs.getString("immatriculation");
        return resolveVeoVehicleFromVehiculeByExternalId(pullCache,externalId, immatriculation, null, null);
    }

    /**
     * Returns the cached vehicle for this external id unchanged, without calling either callback.
     * Otherwise it builds a vehicle, lets onBeforeCreate fill it, saves it, records it in both
     * cache maps and then calls onAfterCreate. A blank number becomes "@" plus the external id.
     * For example, a number "AB-123" already held by another vehicle becomes the formatted
     * "AB-123@42" for external id 42.
     */
    private AvlVehicle resolveVeoVehicleFromVehiculeByExternalId(PullCache pullCache,String externalId, String registrationNumber, Consumer<AvlVehicle> onBeforeCreate, Consumer<AvlVehicle> onAfterCreate) throws SQLException {
        AvlVehicle vehicle0 = pullCache.vehiclesByExternalId.get(externalId);
        if (vehicle0 == null) {
            AvlVehicle vehicle = new AvlVehicle();
            vehicle.setExternalId(externalId);
            List<AvlVehicle> withSameImmat = null;
            // a registration number already in use gets the external id appended
            if(NBlankable.isBlank(registrationNumber)){
                vehicle.setRegistrationNumber(vehiclesModule.formatRegistrationNumber("@" + externalId));
            }
            else {
                // The formatted number is the cache key checked here and the default name set
                // below.
                registrationNumber = vehiclesModule.formatRegistrationNumber(registrationNumber);
                withSameImmat = pullCache.vehiclesByRegistrationNumber.get(registrationNumber);
                if (withSameImmat == null) {
                    withSameImmat = new ArrayList<>();
                }
                if (!withSameImmat.isEmpty()) {
                    vehicle.setRegistrationNumber(vehiclesModule.formatRegistrationNumber(NStringUtils.strip(registrationNumber) + "@" + externalId));
                } else {
                    vehicle.setRegistrationNumber(vehiclesModule.formatRegistrationNumber(registrationNumber));
                }
            }
            // For a blank number the name is the blank input itself; pullVehicles' onBeforeCreate
            // replaces the name with the identifiant column.
            vehicle.setName(registrationNumber);
            if (onBeforeCreate != null) {
                onBeforeCreate.accept(vehicle);
            }
            System.out.println(">>> ADD VEHICLE " + vehicle.getId() + " : " + vehicle.getRegistrationNumber());
            vehiclesModule.addVehicle(vehicle);
            // The vehicle is filed under the formatted number without the "@" suffix, so a third
            // vehicle with the same number also sees it as taken. A blank number is filed under
            // the blank input.
            if(pullCache.vehiclesByRegistrationNumber.get(registrationNumber) != null){
                pullCache.vehiclesByRegistrationNumber.get(registrationNumber).add(vehicle);
            }
            else{
                List<AvlVehicle> vehicles = new ArrayList<>();
                vehicles.add(vehicle);
                pullCache.vehiclesByRegistrationNumber.put(registrationNumber,vehicles);
            }

            // Caching by external id makes later bindOldVehicleById calls for this Vehicule id
            // return this vehicle instead of creating another.
            pullCache.vehiclesByExternalId.put(externalId, vehicle);
            if (onAfterCreate != null) {
                onAfterCreate.accept(vehicle);
            }
            return vehicle;
        } else {
            return vehicle0;
        }
    }

    /**
     * Returns null for an empty cin. An identity cached under this cin, whether by CIN key or by
     * short name, is reused. Otherwise a new one takes the user's first and last names, the first
     * non-blank of raison_sociale and login as its name, a link to the user, one CIN key and the
     * tel and fax columns. It is then cached under cin for the rest of the run.
     */
    private AppIdentity resolveIdentityFromCompte(ResultSet rs, AppUser appUser, PullCache pullCache) throws SQLException {
        String cin = rs.getString("cin");
        if(NStringUtils.isEmpty(cin)){
            return null;
        }
        AppIdentityKeyInfo identKey = new AppIdentityKeyInfo().setId(cin).setType(pullCache.cinIdentityType.toRef());
        AppIdentity identity = pullCache.identitiesByCin.get(cin);
        if (identity == null) {
            identity = new AppIdentity();
            identity.setShortName(cin);
            identity.setPerson(new AppPersonInfo());
            identity.getPerson().setFirstName(appUser.getFirstName());
            identity.getPerson().setLastName(appUser.getLastName());
            identity.setName(NStringUtils.firstNonBlank(rs.getString("raison_sociale"), rs.getString("login")));
            identity.setUser(appUser.toRef());
            identity.setIdentities(new ArrayList<>(Arrays.asList(identKey)));
            identity.setContact(new AppContactInfo()
                    .setPhoneNumber(rs.getString("tel"))
                    .setFax(rs.getString("fax"))
            );
            identitiesModule.addIdentity(identity);
            pullCache.identitiesByCin.put(cin, identity);
        }
        return identity;
    }

    /**
     * Uses the SubAccount id column as the CIN key value and searches the identities module
     * directly instead of the cache. A new identity takes its names from prenom_admin, nom_admin,
     * contactperson or login, and its contact details from telephone, email and adresse.
     */
    private AppIdentity resolveIdentityFromSubAccount(NSqlConnection c, ResultSet rs, AppUser appUser) throws SQLException {
        String cin = rs.getString("id");
        if(NStringUtils.isEmpty(cin)){
            return null;
        }

        AppIdentityKeyType cinIdentityType = identitiesModule.findOrCreateIdentityKeyType("CIN").get();
        AppIdentityKeyInfo identKey = new AppIdentityKeyInfo().setId(cin).setType(cinIdentityType.toRef());
        AppIdentity identity = NOptional.ofFirst(identitiesModule.findIdentitiesByQuery(new AppIdentityQuery().whereIdentityKey().is(identKey))).orNull();
        if (identity == null) {
            identity = new AppIdentity();
            identity.setShortName(cin);
            identity.setPerson(new AppPersonInfo());
            identity.getPerson().setFirstName(NStringUtils.firstNonBlank(rs.getString("prenom_admin"), rs.getString("contactperson"), rs.getString("login")));
            identity.getPerson().setLastName(NStringUtils.firstNonBlank(rs.getString("nom_admin"), rs.getString("contactperson"), rs.getString("login")));
            identity.setName(NStringUtils.firstNonBlank(rs.getString("login")));
            identity.setUser(appUser.toRef());
            identity.setIdentities(new ArrayList<>(Arrays.asList(identKey)));
            identity.setContact(new AppContactInfo()
                    .setPhoneNumber(rs.getString("telephone"))
                    .setEmailAddress(rs.getString("email"))
                    .setAddress(rs.getString("adresse"))
            );
            identitiesModule.addIdentity(identity);
        }
        return identity;

    }

    /**
     * Finds the customer for this Compte row, first by the user as customer user and then by short
     * name. When neither matches, it creates the customer, its institution, a contract and a
     * contract user. In every case it ends by adding the user as a customer user when that link is
     * not found, so a customer found by short name also gains this user.
     */
    private InvcCustomer resolveCustomer(ResultSet rs, AppUserRef appUser, AppIdentityRef appIdentity, PullCache pullCache) throws SQLException {

        String raisonSociale = rs.getString("raison_sociale");
        String cin = rs.getString("cin");
        String rc = rs.getString("rc");
        String contract = rs.getString("contrat");
        String login = rs.getString("login");
        // The customer's short name falls back through raison_sociale, rc, cin, contrat and login.
        String validName = NStringUtils.firstNonBlank(raisonSociale, rc, cin, contract, login);
        if (NStringUtils.isEmpty(validName)) {
            throw new IllegalArgumentException("invalid customer");
        }
        InvcCustomer customer = NOptional.ofFirst(customersModule.findCustomersByQuery(new InvcCustomerQuery().whereUser().is(appUser))).orNull();
        if (customer == null) {
            customer = NOptional.ofFirst(customersModule.findCustomersByQuery(new InvcCustomerQuery().whereShortName().is(validName))).orNull();
            if (customer == null) {
                customer = new InvcCustomer();
                customer.setShortName(validName);
                customer.setName(validName);
                boolean okkay = false;
                int counter = 1;
                // pick the first free name among "name", "name 2", "name 3", ...
                while (!okkay) {
                    // With counter 1 the text is the name plus a trailing space, which strip
                    // removes, so the first try is the bare name. The loop ends only on a free
                    // name, and each try costs one query.
                    String name = NStringUtils.strip(validName + " " + (counter == 1 ? "" : counter));
                    InvcCustomer oldCustomer = NOptional.ofFirst(customersModule.findCustomersByQuery(new InvcCustomerQuery().whereName().is(name))).orNull();
                    if (oldCustomer == null) {
                        okkay = true;
                        customer.setName(name);
                        break;
                    }
                    counter++;
                }
                customer.setTaxIdNumber(rs.getString("code_tva"));
                customer.setCustomsIdNumber(rs.getString("code_douane"));
                customer.setTradeIdNumber(rc);
                customer.setExonerated(rs.getBoolean("exonere"));
                AppInstitution institution = new AppInstitution();
                institution.setShortName(validName);
                institution.setName(validName);
                institution.setInstitutionLegalStatus(institutionsModule.findLegalStatusRefByShortName("L").get());
                institution.setTaxIdNumber(rs.getString("code_tva"));
                institution.setCustomsIdNumber(rs.getString("code_douane"));
                institution.setTradeIdNumber(rc);
                institution.setBillingAddress(rs.getString("Adresse_facturation"));
                institution.setContact(new AppContactInfo());
                institution.getContact().setPhoneNumber(rs.getString("tel"));
                institution.setFaxNumber(rs.getString("fax"));
                institution.setAdminEmail(rs.getString("email"));
                institution.setAdminFirstName(rs.getString("prenom_admin"));
                institution.setAdminLastName(rs.getString("nom_admin"));
                institution.setAdminPhone(rs.getString("tel"));
                // appIdentity is null when the Compte row has no cin.
                customer.setIdentity(appIdentity);
                customer.setMainContact(appUser);
                institution.setContact(new AppContactInfo()
                        .setFax(rs.getString("fax"))
                        .setPhoneNumber(rs.getString("tel"))
                );
                institutionsModule.addInstitution(institution);
                customer.setInstitution(institution.toRef());
                customer.setLegalEntityType(AppLegalEntityType.CORPORATE);
                customer.setBillingAddress(rs.getString("Adresse_facturation"));
                customer.setPhoneNumber(rs.getString("tel"));
                customer.setNotificationAddress(rs.getString("email"));
                customer.setBillingBank(
                        new FncBankAccountInfo().setRib(rs.getString("RIB"))
                );
                customer.setIdentity(appIdentity);
                customer.setMainContact(appUser);
                customer.setHomeInstitution(pullCache.appHomeInstitutionRef);
                customersModule.addCustomer(customer);
                VeoCustomerContract veoCustomerContract = new VeoCustomerContract();
                veoCustomerContract.setCustomer(customer.toRef());
                // The contract name falls back through rc, cin and contrat, and is null when all
                // three are blank.
                veoCustomerContract.setName(NStringUtils.firstNonBlank(rc,cin,contract));
                veoCustomerContract.setStatus(VeoContractStatus.IMPORTED);
                // The start date is debutacces, or date_creation when that is missing. The end
                // date is finacces, or else the start date plus duree years, with a duree of zero
                // or less counted as 1. A row without finacces and with duree 0 therefore ends one
                // year after its start.
                veoCustomerContract.setStartDate(DateUtils.toInstant(rs.getDate("debutacces")));
                if (veoCustomerContract.getStartDate() == null) {
                    veoCustomerContract.setStartDate(DateUtils.toInstant(rs.getDate("date_creation")));
                }
                Instant finAccess = DateUtils.toInstant(rs.getDate("finacces"));
                if (veoCustomerContract.getEndDate() == null) {
                    veoCustomerContract.setEndDate(finAccess);
                }
                if (veoCustomerContract.getEndDate() == null) {
                    int commercialYearDuration = rs.getInt("duree");
                    if (commercialYearDuration <= 0) {
                        commercialYearDuration = 1;
                    }
                    veoCustomerContract.setEndDate(DateUtils.addYears(veoCustomerContract.getStartDate(), commercialYearDuration));
                }
                veoCustomerContract.setPaymentPlan(VeoPaymentPlan.MONTHLY);
                veoCustomerContract.setPaymentMethod(InvcPaymentMethodType.CHECK);
                veoCustomerContract.setHomeInstitution(pullCache.appHomeInstitutionRef);
                veoModule.addCustomerContract(veoCustomerContract);
                VeoCustomerContractUser veoCustomerContractUser = new VeoCustomerContractUser();
                veoCustomerContractUser.setContract(veoCustomerContract.toRef());
                veoCustomerContractUser.setUser(appUser);
                veoModule.addCustomerContractUser(veoCustomerContractUser);
            } else {
                // Runs when a customer with the same short name exists but is not tied to this
                // user. Only when the module holds no contract users at all does it add one for
                // every IMPORTED contract, using the main contact of each contract's customer
                // snapshot.
                List<VeoCustomerContractUser> users = veoModule.findCustomerContractUsersByQuery(new VeoCustomerContractUserQuery());
                if (users.isEmpty()) {
                    List<VeoCustomerContract> contracts = veoModule.findCustomerContractsByQuery(new VeoCustomerContractQuery().whereStatus().is(VeoContractStatus.IMPORTED));
                    for (VeoCustomerContract c : contracts){
                        VeoCustomerContractUser veoCustomerContractUser = new VeoCustomerContractUser();
                        veoCustomerContractUser.setContract(c.toRef());
                        veoCustomerContractUser.setUser(c.getCustomerSnapshot().getMainContact());
                        veoModule.addCustomerContractUser(veoCustomerContractUser);
                    }
                }
            }
        }
        // addCustomerUserIfNotFound keeps reruns from linking the same user to the same customer
        // twice.
        InvcCustomerUser value = new InvcCustomerUser();
        value.setUser(appUser);
        value.setCustomer(customer.toRef());
        value.setHomeInstitution(pullCache.appHomeInstitutionRef);
        customersModule.addCustomerUserIfNotFound(
                value
        );
        return customer;
    }

    /**
     * Creates a driver for each Chauffeur row whose id is not yet cached, without checking the
     * sign of the id. The name comes from nom and prenom through AppUserContact.resolveFullName,
     * the rating from score, and the identity from findOrCreateIdentityBySnapshot on a person and
     * phone built from the row. A positive id_compte attaches the institution of the customer of
     * user "C"+id_compte, read from the modules rather than the cache.
     */
    public void pullVehicleDrivers(PullCache pullCache) {
        withQuery("Select * from Chauffeur", (c) -> {
            ResultSet rs = c.rs();

            int id = rs.getInt("id");
            String nom = rs.getString("nom");
            String prenom = rs.getString("prenom");
            String telephone = rs.getString("telephone");
            int id_compte = rs.getInt("id_compte");
            String externalId = "C" + id_compte;
            int score = rs.getInt("score");
            String externalId1 = String.valueOf(id);
            AvlVehicleDriver value = pullCache.driversByExternalId.get(externalId1);
            if (value == null) {
                AvlVehicleDriver m = new AvlVehicleDriver();
                m.setExternalId(externalId1);
                m.setName(AppUserContact.resolveFullName(nom, prenom));
                m.setRating(score);

                AppIdentity identitySnapshot = new AppIdentity();
                AppPersonInfo person = new AppPersonInfo();
                person.setFirstName(prenom);
                person.setLastName(nom);
                identitySnapshot.setPerson(person);
                AppContactInfo contact = new AppContactInfo();
                identitySnapshot.setContact(contact);
                contact.setPhoneNumber(telephone);
                // A driver with no names but a phone number gets first name "Inconnu" and the
                // phone number as last name, so the snapshot still carries a person name.
                if (NBlankable.isBlank(nom) && NBlankable.isBlank(prenom) && !NBlankable.isBlank(telephone)) {
                    person.setFirstName("Inconnu");
                    person.setLastName(telephone);
                }
                m.setIdentity(identitiesModule.findOrCreateIdentityBySnapshot(identitySnapshot).get().toRef());
                if (id_compte > 0) {
                    NOptional<AppUser> userByExternalAccount = findUserByExternalAccount(externalId);
                    AppUser user = userByExternalAccount.get();
                    // The user and its customer are read back from the modules; pullUsers, run
                    // earlier, stored both for each Compte row with a positive id.
                    InvcCustomer invcCustomer = customersModule.findCustomerByQuery(new InvcCustomerQuery().whereUser().is(user.toRef())).get();
                    m.setInstitution(invcCustomer.getInstitution());
                }
                vehiclesModule.addVehicleDriver(m);
                pullCache.driversByExternalId.put(externalId1, m);
            }
        });
    }

    /**
     * The parameter holds the full external id, such as "C12", not the bare id_compte.
     */
    private NOptional<AppUser> findUserByExternalAccount(String id_compte) {
        return usersModule.findUserByQuery(new AppUserQuery().whereExternalId().is(id_compte));
    }

    /**
     * Creates one manufacturer per Marque row whose id is not yet cached, named by the Marque
     * column.
     */
    public void pullVehicleManufacturers(PullCache pullCache) {
        withQuery("Select * from Marque", (c) -> {
            int id = c.rs().getInt("id");
            String name = c.rs().getString("Marque");
            String externalId1 = String.valueOf(id);
            AvlVehicleManufacturer value = pullCache.manufacturersByExternalId.get(externalId1);
            if (value == null) {
                AvlVehicleManufacturer m = new AvlVehicleManufacturer();
                m.setExternalId(externalId1);
                m.setName(name);
                vehiclesModule.addVehicleManufacturer(m);
                pullCache.manufacturersByExternalId.put(externalId1, m);
            }
        });
    }

    /**
     * Creates one model per Modéle row whose id is not yet cached. A positive id_Marque is
     * resolved by querying the vehicles module for the manufacturer with that id as external id,
     * which pullVehicleManufacturers must already have stored.
     */
    public void pullVehicleModels(PullCache pullCache) {
        withQuery("Select * from Modéle", (c) -> {
            int id = c.rs().getInt("id");
            int manufacturer = c.rs().getInt("id_Marque");
            String name = c.rs().getString("Modéle");
            String externalId1 = String.valueOf(id);
            AvlVehicleModel value = pullCache.modelsByExternalId.get(externalId1);
            if (value == null) {
                AvlVehicleModel m = new AvlVehicleModel();
                m.setExternalId(externalId1);
                m.setName(name);
                if (manufacturer > 0) {
                    m.setManufacturer(vehiclesModule.findVehicleManufacturerByQuery(new AvlVehicleManufacturerQuery().whereExternalId().is(String.valueOf(manufacturer))).get().toRef());
                }
                vehiclesModule.addVehicleModel(m);
                pullCache.modelsByExternalId.put(externalId1, m);
            }
        });
    }

    /**
     * Before a Type_Vehicule row is matched by name, listed names are renamed to a category name.
     * Unlisted names are kept, and a null name makes the switch throw NullPointerException. If a
     * type with the resulting name exists, it takes this row's id as external id and is updated,
     * so several rows can share one type. Two rows renamed to the same category both map to that
     * type in typesByExternalId, while the stored type keeps the id of the later row.
     */
    public void pullVehicleTypes(PullCache pullCache) {
        withQuery("Select * from Type_Vehicule", (c) -> {
            int id = c.rs().getInt("id");
            String name = c.rs().getString("Nom");
            String externalId1 = String.valueOf(id);
            AvlVehicleType value = pullCache.typesByExternalId.get(externalId1);
            if (value == null) {
                switch (name) {
                    case "Audi Q7" :
                    case "AudiQ7V12TDI" :
                    case "Audi A3" : name = "SUV"; break;
                    case "Citroen C4" :
                    case "R. Symbol" :
                    case "Fiat Punto" :
                    case "Citroen DS3" : name = "Citadine"; break;
                    case "ferrari" : name = "Sport"; break;
                    case "VW Passat" : name = "Berline"; break;
                    case "IsuzuForward" :
                    case "VolkswagenCrafter" :
                    case "MitsubishiFus" :
                    case "Ford CMax" : name = "Utilitaire"; break;
                }
                // typesByName includes types without an external id, so a type created outside the
                // pull can be matched here.
                value = pullCache.typesByName.get(name);
                if (value == null) {
                    AvlVehicleType m = new AvlVehicleType();
                    m.setExternalId(externalId1);
                    m.setName(name);
                    vehiclesModule.addVehicleType(m);
                    pullCache.typesByExternalId.put(externalId1, m);
                    pullCache.typesByName.put(name, m);
                } else {
                    value.setExternalId(externalId1);
                    vehiclesModule.updateVehicleType(value);
                    pullCache.typesByExternalId.put(externalId1, value);
                    pullCache.typesByName.put(name, value);
                }
            }
        });
    }

    /**
     * Creates one category per distinct Categorie value; a null or blank value becomes "Default"
     * and surrounding spaces are stripped. The name doubles as the external id, which is how
     * pullVehicles finds the "Default" category by external id.
     */
    public void pullVehicleCategories(PullCache pullCache) {
        withQuery("select distinct(Categorie) Nom from Vehicule", (c) -> {
            String name = NStringUtils.strip(NStringUtils.firstNonBlank(c.rs().getString("Nom"), "Default"));
            AvlVehicleCategory value = pullCache.categoriesByName.get(name);
            if (value == null) {
                AvlVehicleCategory m = new AvlVehicleCategory();
                m.setExternalId(name);
                m.setName(name);
                vehiclesModule.addVehicleCategory(m);
                pullCache.categoriesByName.put(name, m);
            }
        });
    }

    /**
     * Creates one vehicle group per groupe row whose id is not yet cached. For every row with a
     * positive id_compte, it resolves the customer of user "C"+id_compte from the cache, which
     * throws when that user was not pulled from Compte. The group gets the customer's institution,
     * or none when id_compte is not positive or the user has no customer.
     */
    public void pullVehicleGroups(PullCache pullCache) {
        withQuery("Select * from groupe", (c) -> {
            int id = c.rs().getInt("id");
            String name = c.rs().getString("nom");
            String description = c.rs().getString("Description");
            int idCompte = c.rs().getInt("id_compte");
            InvcCustomer customer = idCompte <= 0 ? null : resolveCustomerFromExternUserId(pullCache, "C" + idCompte);
            AppInstitutionRef institution = customer == null ? null : customer.getInstitution();

            String externalId1 = String.valueOf(id);
            AvlVehicleGroup value = pullCache.vehicleGroupsByExternalId.get(externalId1);
            if (value == null) {
                AvlVehicleGroup m = new AvlVehicleGroup();
                m.setExternalId(externalId1);
                m.setName(name);
                m.setObservations(description);
                m.setInstitution(institution);
                vehiclesModule.addVehicleGroup(m);
                pullCache.vehicleGroupsByExternalId.put(externalId1, m);
            }
        });
    }

    /**
     * Reads the user from the cache and ends in an exception when it is absent. Returns that
     * user's only customer, or null when there is none. With several customers, it removes the
     * customer users and then the customer record of every one after the first, and returns the
     * first, so this lookup changes stored data.
     */
    private InvcCustomer resolveCustomerFromExternUserId(PullCache pullCache,String externalUserId) {
        NOptional<AppUser> user = NOptional.of(pullCache.usersByExternalId.get(externalUserId));
        if (user.isNotPresent()) {
            throw new RuntimeException("User with external id "+externalUserId+" not found");
        }
        AppUser appUser = user.get();
        List<InvcCustomer> customers = customersModule.findCustomersByQuery(new InvcCustomerQuery().whereUser().is(appUser.toRef()));
        // keep the first customer and remove the duplicates
        if(customers.size() > 1){
            int i = 0;
            for(InvcCustomer c : customers){
                if(i>0){
                    List<InvcCustomerUser> cus = customersModule.findCustomerUsersByQuery(new InvcCustomerUserQuery().whereCustomer().is(c.toRef()));
                    customersModule.removeCustomerUsers(cus.stream().map(AppMinimalEntity::getId).toArray(String[]::new));
                    customersModule.removeCustomer(c.getId(), RemoveStrategy.DEFAULT);
                }
                i++;
            }
            return customers.get(0);
        }
        else if(customers.size() == 1){
            return customers.get(0);
        }

        return null;
    }


    /**
     * Copies lat and lon from every Vehicule row received in the last five minutes, by the
     * database server's clock, onto the vehicle with that id as external id, one
     * updateVehicleFields call per row. ResultSet.getDouble returns 0 for SQL NULL, so a missing
     * coordinate is written as 0.0.
     */
    public void pollPositions() {
        withQuery("Select id,lon,lat from Vehicule WHERE rcv_time >= DATEADD(MINUTE, -5, GETDATE());",
                c -> {
                    ResultSet rs = c.rs();
                    String id = rs.getString("id");
                    Double lat = rs.getDouble("lat");
                    Double lon = rs.getDouble("lon");
                    // Each row's update runs separately through Sudo.runAsRoot with "fvm".
                    Sudo.runAsRoot("fvm", () -> {
                        vehiclesModule.updateVehicleFields(new AvlVehicleQuery().whereExternalId().eq(id),
                                Map.of(
                                        "positionInfo.gps.lat", lat,
                                        "positionInfo.gps.lon", lon
                                )
                        );
                    });

                });
    }

    /**
     * Walks every Vehicule row and resolves the owner's customer when id_compte is positive, which
     * throws if that account's user is not cached. Only vehicles missing from the cache are built.
     * onBeforeCreate fills them from the row and the cache maps before saving, and onAfterCreate
     * then creates the SIM card, tracker box and subscription. Vehicles already cached by external
     * id get no update from this method.
     */
    public void pullVehicles(PullCache pullCache) {
        withQuery("Select * from Vehicule", (c) -> {
            ResultSet rs = c.rs();
            int id = rs.getInt("id");
            String name = rs.getString("identifiant");
            String immatriculation = rs.getString("immatriculation");
            String sim = rs.getString("sim");
            String idcode = rs.getString("idcode");
            String categorie = rs.getString("Categorie");
            int id_type = rs.getInt("id_type");
            int id_type_boitier = rs.getInt("id_type_boitier");
            int id_compte = rs.getInt("id_compte");
            String idExternalId = "C" + id_compte;
            int status = rs.getInt("status");
            int id_groupe = rs.getInt("id_groupe");
            int manufacturer = rs.getInt("id_marque");
            int id_modele = rs.getInt("id_modele");
            String externalId = String.valueOf(id);
            InvcCustomer invcCustomer = id_compte <= 0 ? null : resolveCustomerFromExternUserId(pullCache, "C" + id_compte);

            resolveVeoVehicleFromVehiculeByExternalId(pullCache,
                    externalId, immatriculation,
                    (v) -> {
                        v.setName(name);
                        v.setInstitution(invcCustomer == null ? null : invcCustomer.getInstitution());
                        AppUser appUser = pullCache.usersByExternalId.get("C"+id_compte);
                        if(appUser != null){
                            v.setVehicleOwner(appUser.toRef());
                        }
                        if (id_modele > 0) {
                            // id_modele and id_marque must be ids pulled from Modéle and Marque.
                            // For an unknown id, get returns null and toRef throws
                            // NullPointerException.
                            v.setModel(pullCache.modelsByExternalId.get(String.valueOf(id_modele)).toRef());
                        }
                        if (manufacturer > 0) {
                            v.setManufacturer(pullCache.manufacturersByExternalId.get(String.valueOf(manufacturer)).toRef());
                        }
                        // The category is looked up by the raw column, while pullVehicleCategories
                        // stores stripped names, so a value with surrounding spaces finds no
                        // category and the vehicle gets none. A blank value uses the "Default"
                        // category, looked up by external id.
                        if (!NBlankable.isBlank(categorie)) {
                            AvlVehicleCategory category = pullCache.categoriesByName.get(categorie);
                            v.setVehicleCategory(category == null ? null : category.toRef());
                        } else {
                            v.setVehicleCategory(vehiclesModule.findVehicleCategoryByQuery(new AvlVehicleCategoryQuery().whereExternalId().is("Default")).get().toRef());
                        }
                        // A missing id_type falls back to the type named "SUV", which must be
                        // present in typesByName.
                        if(id_type <= 0){
                            v.setType(pullCache.typesByName.get("SUV").toRef());
                        }
                        else {
                            AvlVehicleType avlVehicleType = pullCache.typesByExternalId.get(String.valueOf(id_type));
                            if (avlVehicleType == null) {
                                // An unknown positive id_type is only logged, and the vehicle is
                                // saved without a type.
                                LoggerFactory.getLogger(OldDBPullService.class).info("avlVehicleType is null for {}", id_type);
                            } else {
                                v.setType(avlVehicleType.toRef());
                            }
                        }
                        if(id_groupe > 0) {
                            AvlVehicleGroup group = pullCache.vehicleGroupsByExternalId.get(String.valueOf(id_groupe));
                            v.setVehicleGroup(group == null ? null : group.toRef());
                        }

                        // getDouble and getInt return 0 for SQL NULL columns, so missing telemetry
                        // is saved as zero values.
                        v.setPositionInfo(new AvlVehiclePositionInfo());
                        // SQLException is checked and Consumer.accept cannot throw it, so it is
                        // rewrapped as UncheckedSqlException, which then travels out through
                        // withQuery.
                        try {
                            v.getPositionInfo().setGps(new GpsInfo()
                                    .setSpeed(rs.getDouble("vitesse")).setLon(rs.getDouble("lon")).setLat(rs.getDouble("lat"))
                                    .setLocationName(rs.getString("localisation")).setHeading(rs.getInt("heading"))
                                    .setSatCount(rs.getInt("numsat"))
                            ).setStatusTime(DateUtils.toInstant(rs.getDate("rcv_time"))
                            ).setMileage(rs.getDouble("kilometrage"))
                                    .setFuel(rs.getInt("fuel"))
                                    .setAlarm1(rs.getInt("Alarm1")).setAlarm2(rs.getInt("Alarm2")).setAlarm3(rs.getInt("Alarm3"))
                                    .setAnalog2(rs.getInt("analog2"))
                                    .setMaxSpeed(rs.getDouble("maxspeed"))
                                    .setVolume(rs.getDouble("volume"))
                                    .setImmobilizerEnabled(rs.getBoolean("IsImmobilizerEnabled"))
                                    .setImmobilized(rs.getBoolean("IsImmobilizerActivated"))
                                    .setRpm(rs.getInt("rpm"))
                                    .setDigital1(rs.getInt("I1TYPE"))
                                    .setDigital2(rs.getInt("I2TYPE"))
                                    .setDigital3(rs.getInt("I3TYPE"))
                                    .setDigital4(rs.getInt("I4TYPE"))
                                    .setDigital5(rs.getInt("A1TYPE"))
                                    .setDigital6(rs.getInt("A2TYPE"))
                                    .setDoorStatus(rs.getInt("doorstatus"))
                                    .setBatteryVoltage(rs.getDouble("batteryvoltage"))
                                    .setExternalVoltage(rs.getDouble("externalvoltage"))
                                    .setPedalStatus(rs.getInt("pedalposition"));
                            v.setMaintenanceInfo(new AvlVehicleMaintenanceInfo()
                                    .setOilChangeKm(rs.getDouble("kmsvidange"))
                                    .setOilChangeCycleKm(rs.getDouble("kmsvidange"))
                                    .setOilChangeDate(DateUtils.toInstant(rs.getDate("datevidange")))
                                    .setInsuranceDate(DateUtils.toInstant(rs.getDate("dateassurance")))
                                    .setTaxDate(DateUtils.toInstant(rs.getDate("datetaxe")))
                                    .setTechnicalInspectionDate(DateUtils.toInstant(rs.getDate("datevisitetechnique")))
                                    .setOilChangeCycleKm(rs.getDouble("cyclekmsvidange"))
                            );
                            // The driver is matched by exact name against stored drivers, whose
                            // names pullVehicleDrivers built from nom and prenom. When nothing
                            // matches, the vehicle has no driver.
                            String nomChauffeur = rs.getString("nom_chauffeur");
                            if (nomChauffeur != null) {
                                AvlVehicleDriver driver = vehiclesModule.findVehicleDriverByQuery(new AvlVehicleDriverQuery().whereName().is(nomChauffeur)).orNull();
                                v.setVehicleDriver(driver == null ? null : driver.toRef());
                            }

                            // A status of zero or less gives INACTIVE. Otherwise the speed read
                            // above decides: status 1 with speed 0 gives STOPPED, and status 1
                            // with speed 12.5 gives CIRCULATING.
                            v.setStatus(status <= 0 ? AvlVehicleStatus.INACTIVE : v.getPositionInfo().getGps().getSpeed() > 0 ? AvlVehicleStatus.CIRCULATING : AvlVehicleStatus.STOPPED);
                        } catch (SQLException ex) {
                            throw new UncheckedSqlException(ex);
                        }
                    },
                    (v) -> {
                        // Runs only for a new vehicle whose owner has a customer with at least one
                        // contract and whose sim column is not blank. The card is found by phone
                        // number, then by name, or else created as a MINI card pending
                        // reactivation. The tracker comes from idcode and id_type_boitier. The
                        // subscription goes onto the last contract returned, the user is linked to
                        // it, and it is recorded in subscriptionsByVehicleId for pullSubUsers.
                        if (invcCustomer != null) {
                            List<VeoCustomerContract> contracts = veoModule.findCustomerContractsByQuery(new VeoCustomerContractQuery().whereCustomer().is(invcCustomer.toRef()));
                            if (contracts.size() >= 1 && !NBlankable.isBlank(sim)) {
                                VeoSimCard simCard = veoModule.findSimCardByQuery(new VeoSimCardQuery().wherePhoneNumber().is(sim)).orNull();
                                InvcSupplierRef telecom = invcSuppliersModule.findSupplierRefByName("Tunisie Telecoms").orNull();
                                if (simCard == null) {
                                    simCard = veoModule.findSimCardByQuery(new VeoSimCardQuery().whereName().is(sim)).orNull();
                                }
                                if(simCard == null) {
                                    simCard = new VeoSimCard();
                                    simCard.setStatus(VeoSimCardStatusType.PENDING_REACTIVATION);
                                    simCard.setInUse(true);
                                    simCard.setData(true);
                                    simCard.setType(VeoSimCardType.MINI);
                                    simCard.setSupplier(telecom);
                                    simCard.setPhoneNumber(sim);
                                    simCard.setShortName(sim);
                                    simCard.setName(sim);
                                    simCard = veoModule.safeAddSimCard(simCard);
                                }

                                VeoTrackerBox tracker = findOrCreateTracker(idcode,id_type_boitier);
                                tracker.setSimCard(simCard == null ? null : simCard.toRef());
                                tracker.setInUse(true);
                                veoModule.updateTrackerBox(tracker);
                                NOptional<AppUser> userByExternalAccount = findUserByExternalAccount(idExternalId);
                                // The owner is read from the users module by "C"+id_compte; if it
                                // is absent, a RuntimeException ends the pull.
                                AppUser u = userByExternalAccount.orElseThrow(() -> new RuntimeException("user with externalId=" + idExternalId + " not found"));
                                VeoSubscription sub = resolveVeoSubscriptionFromVehicule(pullCache,v, simCard, tracker, contracts.get(contracts.size() - 1), u);
                                veoModule.findOrCreateSubscriptionUser(sub.toRef(), u.toRef());
                                pullCache.subscriptionsByVehicleId.put(v.getExternalId(),sub);
                            }
                        }
                    }
            );
        });
    }

    /**
     * Reuses the box whose serial number is idcode, or adds a new ACTIVE box named by idcode, with
     * a model chosen by id_type_boitier. When a new box is needed and id_type_boitier is outside 0
     * to 5, IllegalArgumentException is thrown.
     */
    private VeoTrackerBox findOrCreateTracker(String idcode, int id_type_boitier) {
        VeoTrackerBox old = veoModule.findTrackerBoxByQuery(new VeoTrackerBoxQuery().whereSerialNumber().is(idcode)).orNull();
        if(old == null){
            old = new VeoTrackerBox();
            old.setName(idcode);
            old.setModel(findOrCreateTrackerBoxModel(id_type_boitier).toRef());
            old.setSerialNumber(idcode);
            old.setStatus(VeoTrackerBoxStatusType.ACTIVE);
            veoModule.addTrackerBox(old);
        }
        return old;
    }

    /**
     * Maps id_type_boitier 0 to 5 to a fixed model name and looks that model up in the module. It
     * creates no model, and any other value throws IllegalArgumentException.
     */
    private VeoTrackerBoxModel findOrCreateTrackerBoxModel(int id_type_boitier) {
        String boxModelName = null;
        switch (id_type_boitier){
            case 0 :  boxModelName = "Gosafe G797"; break;
            case 1 : boxModelName = "Itellitrac Gold"; break;
            case 2 : boxModelName = "Concox TR06"; break;
            case 3 : boxModelName = "Teltonika FM3200"; break;
            case 4 : boxModelName = "Ruptula Pro5"; break;
            case 5 : boxModelName = "Itellitrac A1"; break;
            default:
                throw new IllegalArgumentException("tracker model not found "+id_type_boitier);
        }
        return veoModule.findTrackerBoxModelByName(boxModelName).get();
    }

    /**
     * Returns null for a blank number. Otherwise it reuses the card with that phone number, or
     * adds a new in-use data card named by it.
     */
    private VeoSimCard findOrCreateVeoSimCard(String sim) {
        VeoSimCard oldSim = null;
        if(NBlankable.isNonBlank(sim)) {
            oldSim = veoModule.findSimCardByQuery(new VeoSimCardQuery().wherePhoneNumber().is(sim)).orNull();
            if(oldSim == null) {
                oldSim = new VeoSimCard();
                oldSim.setData(true);
                oldSim.setInUse(true);
                oldSim.setPhoneNumber(sim);
                oldSim.setName(sim);
                oldSim.setShortName(sim);
                veoModule.safeAddSimCard(oldSim);
            }
        }
        return oldSim;
    }

    /**
     * Row callback for withQuery which, unlike Consumer, may throw SQLException; withQuery calls
     * it once per row.
     */
    private interface SqlQueryProcessor {
        public void eachRow(SqlQueryProcessorContext c) throws SQLException;

    }

    /**
     * Created once per query and shared by all its rows; rs() returns the same ResultSet each
     * time, already moved to the row being handled.
     */
    private class SqlQueryProcessorContext {

        private NSqlConnection c;
        private ResultSet rs;

        public SqlQueryProcessorContext(NSqlConnection c, ResultSet rs) {
            this.c = c;
            this.rs = rs;
        }

        public NSqlConnection connexion() {
            return c;
        }

        public ResultSet rs() {
            return rs;
        }
    }

    /**
     * Runs the query on the connection from withConnection, so inside pullAll it shares the run's
     * connection, and calls the processor once for each row as the cursor moves forward. The
     * statement and result set close when the loop ends or a row throws. A SQLException from the
     * query or from a row is rethrown as UncheckedSqlException, and any exception stops the
     * remaining rows.
     */
    private void withQuery(String query, SqlQueryProcessor runnable) {
        withConnection(c -> {
            try {
                try (Statement statement = c.getConnection().createStatement()) {
                    try (ResultSet rs = statement.executeQuery(query)) {
                        SqlQueryProcessorContext context = new SqlQueryProcessorContext(c, rs);
                        while (rs.next()) {
                            runnable.eachRow(context);
                        }
                    }
                }
            } catch (SQLException e) {
                throw new UncheckedSqlException(e);
            }
        });
    }

    // reuses the thread's current connection; otherwise opens one from the wallet file, or from the environment
    private void withConnection(Consumer<NSqlConnection> runnable) {
        // A connection that an outer call stored in the thread-local is reused here and left open
        // for that caller.
        NSqlConnection c = curr.get();
        if (c == null) {
            // The wallet file supplies host, database, user and password under the
            // fleetview.db2012.* keys, and the dialect is fixed to MSSQLSERVER_JTDS.
            Properties props = new Properties();
            File file = new File(System.getProperty("user.home") + "/wallet/veoni.props");
            if (file.exists()) {
                try (FileInputStream is = new FileInputStream(file)) {
                    props.load(is);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                NOptionalMap<String, String> env = new NOptionalMap<>(props);
                NSqlConnectionString CNX = new NSqlConnectionStringBuilder()
                        .setHost(env.get("fleetview.db2012.host").get())
                        .setDbName(env.get("fleetview.db2012.db").get())
                        .setDialect(NSqlDialect.MSSQLSERVER_JTDS)
                        .setUsername(env.get("fleetview.db2012.user").get())
                        .setPassword(env.get("fleetview.db2012.password").get())
                        .build().get();
                c = NSqlConnectionFactory.of(CNX).create();
            } else {
                // Without the file, each connection setting n is read from the Spring Environment
                // as "extra.datasource.pull." followed by n.
                c = NSqlConnectionFactory.ofStringFunction(n -> env.getProperty("extra.datasource.pull." + n)).create();
            }
            // This branch runs only when the thread-local was empty, so previous is null. The
            // finally block therefore clears the thread-local and closes the connection when the
            // outermost call returns, even on an exception.
            NSqlConnection previous = curr.get();
            curr.set(c);
            try {
                runnable.accept(c);
            } finally {
                curr.set(previous);
                if (previous == null) {
                    c.close();
                }
            }
        } else {
            runnable.accept(c);
        }
    }

    /**
     * Saves the user through addUser before anything else, which is why pullUsers and pullSubUsers
     * call it to store new users. It then loads the user's authenticator info, or starts a new
     * one, and sets its type to the id of the authenticator named "password". Finally it stores
     * that info, sets the given password and returns the user that addUser returned.
     */
    public AppUser setPassword(AppUser user, String pass) {
        String authenticator = "password";
        user = usersModule.addUser(user);
        AppAuthenticatorInfo authInfo = securityService.findAuthenticator(user.toRef()).orNull();
        if (authInfo == null) {
            authInfo = new AppAuthenticatorInfo(user.toRef());
        }
        authInfo.setAuthType(securityService.getAuthenticator(new AppAuthenticatorRef(authenticator)).get().getId());
        securityService.updateAuthenticator(authInfo);
        securityService.updatePassword(user.toRef(), pass);
        return user;
    }

}
