/*
 * Keeps an in-memory registry of wired tenants, indexed both by tenant id and by domain, built
 * from tenant configurations held in repositories, and also prices a tenant's modules. Stored
 * configs pass through toTenantConfigData, which builds a normalized effective config (users,
 * domains, properties, database name, module closure), and wireTenant then registers the result in
 * both maps and runs per-tenant module initialization. reloadAllTenantConfigs clears and rebuilds
 * the maps from the repository, seeding it from a classpath JSON file when empty and falling back
 * to one in-memory default tenant. The global multi-tenancy record, holding the strategy and price
 * defaults, is loaded and completed by reloadAppTenantManagerConfig, which both toTenantConfigData
 * and calculatePrice call. The families map is filled once at startup from provider beans and is
 * only read afterwards.
 */
package net.obnevex.protos.multitenancy.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.URL;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import lombok.extern.java.Log;

import net.obnevex.nuts.time.NChronometer;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NLiteral;
import net.obnevex.nuts.util.NMsg;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.dal.AppDalComponent;
import net.obnevex.protos.core.infra.common.ref.AppModuleRef;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.AppTenantInfo;
import net.obnevex.protos.core.infra.model.security.AdminUserInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.DefaultUserInfo;
import net.obnevex.protos.core.infra.model.security.RootUserInfo;
import net.obnevex.protos.core.infra.price.AppModulePricingResult;
import net.obnevex.protos.core.infra.price.AppPricingResult;
import net.obnevex.protos.core.infra.util.AppModuleUtils;
import net.obnevex.protos.core.infra.util.DateUtils;
import net.obnevex.protos.core.service.api.AppModuleManager;
import net.obnevex.protos.core.service.api.module.AppGlobalModuleDescriptor;
import net.obnevex.protos.core.service.api.module.AppModuleRefBundleQuery;
import net.obnevex.protos.core.service.api.module.AppModuleRefResult;
import net.obnevex.protos.core.service.api.price.AppModulePricing;
import net.obnevex.protos.core.service.api.tenant.AppTenantConfigInfo;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.service.impl.module.SrcSerializedTenantConfig;
import net.obnevex.protos.multitenancy.infra.entity.AppMultiTenancyConfig;
import net.obnevex.protos.multitenancy.infra.entity.AppTenantConfig;
import net.obnevex.protos.multitenancy.infra.model.AppFamiliesProvider;
import net.obnevex.protos.multitenancy.infra.model.AppFamily;
import net.obnevex.protos.multitenancy.infra.model.AppFamilyProvider;
import net.obnevex.protos.multitenancy.infra.model.AppIdInfo;
import net.obnevex.protos.multitenancy.infra.model.AppTenantConfigData;
import net.obnevex.protos.multitenancy.infra.model.AppTenantStrategy;
import net.obnevex.protos.multitenancy.infra.query.AppTenantConfigQuery;
import net.obnevex.protos.multitenancy.infra.ref.AppDataSetRef;
import net.obnevex.protos.multitenancy.infra.ref.AppFamilyRef;
import net.obnevex.protos.multitenancy.infra.ref.AppIdRef;
import net.obnevex.protos.multitenancy.service.api.AppMultiTenancyModule;
import net.obnevex.protos.multitenancy.service.impl.data.AppTenantConfigInfoImpl;
import net.obnevex.protos.multitenantcy.dal.mongodb.repo.AppMultiTenancyConfigRepo;
import net.obnevex.protos.multitenantcy.dal.mongodb.repo.AppTenantConfigRepo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

@Service
@AppModule(name = "MultiTenancy", moduleType = AppModuleType.LIB)
@Log
public class AppMultiTenancyModuleImpl implements AppMultiTenancyModule {

    /**
     * wireTenant, unwireTenant and removeTenant format ids with this before using them as keys,
     * e.g. MyTenant becomes my-tenant; the plain getters look ids up exactly as given, so callers
     * should pass the formatted form.
     */
    public static final NNameFormat TENANT_ID_FORMAT = NNameFormat.LOWER_KEBAB_CASE;
    /**
     * Matches keys of the form app.tenant.<name>.<rest>, capturing the middle segment (letters,
     * digits, underscore, hyphen) as the group named name.
     */
    private static Pattern TENANT_PATTERN = Pattern.compile("^app[.]tenant[.](?<name>[a-zA-Z0-9_-]+)[.].*$");

    @Autowired
    private AppTenantConfigRepo tenantConfigRepo;
    @Autowired
    private ObjectMapper objectMapper;
    @Autowired
    private AppMultiTenancyConfigRepo tenantManagerConfigRepo;
    @Autowired
    private AppModuleManager moduleManager;
    @Autowired
    private Environment env;
    @Autowired
    private AppDalComponent dalComponent;
    /**
     * Holds only tenants that passed the subscription check when wired; every write to it happens
     * inside synchronized methods.
     */
    private Map<String, AppTenantConfigInfo> tenantsById = new HashMap<>();
    /**
     * Points each bound domain at the same instance stored in tenantsById; the tenant's own id is
     * never stored here as a domain key.
     */
    private Map<String, AppTenantConfigInfo> tenantsByDomain = new HashMap<>();
    @Autowired
    private ApplicationContext applicationContext;
    /**
     * Keyed by family id; filled once in initService and read by pricing and the family lookup
     * methods.
     */
    private Map<String, AppFamily> families = new HashMap<>();

    /**
     * Gathers families from both list providers and single providers; null lists and null entries
     * are skipped, and an id seen twice across any providers throws IllegalArgumentException,
     * which fails bean startup.
     */
    @PostConstruct
    private void initService() {
        for (String b : applicationContext.getBeanNamesForType(AppFamiliesProvider.class)) {
            AppFamiliesProvider bean = (AppFamiliesProvider) applicationContext.getBean(b);
            List<AppFamily> families2 = bean.createFamilies();
            if (families2 != null) {
                for (AppFamily family : families2) {
                    if (family != null) {
                        // put returns the previous mapping, so a non-null result means another
                        // provider already registered this id.
                        AppFamily old = this.families.put(family.getId(), family);
                        if (old != null) {
                            throw new IllegalArgumentException("Family already registered " + old.getId());
                        }
                    }
                }
            }
        }
        // Checked against the same map as the list providers, so a clash between a list provider
        // and a single provider is also rejected.
        for (String b : applicationContext.getBeanNamesForType(AppFamilyProvider.class)) {
            AppFamilyProvider bean = (AppFamilyProvider) applicationContext.getBean(b);
            AppFamily family = bean.createFamily();
            if (family != null) {
                AppFamily old = this.families.put(family.getId(), family);
                if (old != null) {
                    throw new IllegalArgumentException("Family already registered " + old.getId());
                }
            }
        }
    }

    @Override
    @GeneratorDiscard("ws")
    public NOptional<AppTenantConfigInfo> getTenantByDomain(String domain) {
        // Yields an empty NOptional with a lazily built message when nothing is bound; the domain
        // must match a stored key exactly, as trimmed during normalization.
        return NOptional.of(tenantsByDomain.get(domain),
                () -> NMsg.ofC("domain not found : %s", domain));
    }

    @Override
    @GeneratorDiscard("ws")
    public NOptional<AppTenantConfigInfo> getTenantConfigInfoById(String id) {
        return NOptional.of(tenantsById.get(id),
                () -> NMsg.ofC("tenant not found : %s", id));
    }

    @Override
    public Set<String> findTenantIds() {
        // Returns a new set, so callers can change it without touching the registry.
        return new HashSet<>(tenantsById.keySet());
    }

    @Override
    @GeneratorDiscard("ws")
    public NOptional<AppTenantInfo> getTenantInfoByDomain(String id) {
        return getTenantByDomain(id).map(AppTenantConfigInfo::toTenantInfo);
    }

    @Override
    @GeneratorDiscard("ws")
    public NOptional<AppTenantInfo> getTenantInfoById(String id) {
        return getTenantConfigInfoById(id).map(AppTenantConfigInfo::toTenantInfo);
    }

    @Override
    @GeneratorDiscard("ws")
    public List<AppTenantInfo> getTenantsInfos() {
        // Lists only wired tenants, i.e. those whose subscription was valid when they were last
        // wired.
        return tenantsById.values().stream().map(AppTenantConfigInfo::toTenantInfo).collect(Collectors.toList());
    }

    @Override
    @GeneratorDiscard("ws")
    public List<AppTenantConfigInfo> getTenants(AppPrincipal principal) {
        // Returns a snapshot list of the wired tenant infos.
        return new ArrayList<>(tenantsById.values());
    }

    @Override
    @GeneratorDiscard("ws")
    public List<AppTenantConfigData> findTenantDataList(AppPrincipal principal) {
        // Reads every stored config (an empty query) and converts each, including disabled or
        // expired ones, whose data is marked not valid; each conversion calls
        // reloadAppTenantManagerConfig, which may write defaults back.
        return tenantConfigRepo.findByQuery(new AppTenantConfigQuery())
                .stream().map(x -> toTenantConfigData(principal, x))
                .collect(Collectors.toList());
    }

    @Override
    @GeneratorDiscard("ws")
    public NOptional<AppTenantConfigData> findTenantDataById(AppPrincipal principal, String id) {
        return tenantConfigRepo.findById(id)
                .map(x -> toTenantConfigData(principal, x));
    }

    @Override
    @GeneratorDiscard("ws")
    public synchronized boolean isValidTenantSubscription(AppTenantConfig appTenantConfig) {
        // A disabled tenant is always invalid; null dates are open-ended. Start equal to now
        // counts as started, and end equal to now still counts as active because isBefore is
        // strict; e.g. an enabled tenant starting tomorrow returns false.
        if (!appTenantConfig.isEnabled()) {
            return false;
        }
        Instant now = Instant.now();
        if (appTenantConfig.getSubscriptionStartDate() != null && appTenantConfig.getSubscriptionStartDate().isAfter(now)) {
            return false;
        }
        if (appTenantConfig.getSubscriptionEndDate() != null && appTenantConfig.getSubscriptionEndDate().isBefore(now)) {
            return false;
        }
        return true;
    }

    /**
     * Normalizes the config in place: user defaults, trimmed credentials, domain and property
     * cleanup, and a trimmed module set; toTenantConfigData applies it only to its effective copy,
     * while parseAppTenantConfig applies it before storing.
     */
    @GeneratorDiscard("ws")
    private void asEffectiveConfig(AppTenantConfig c) {
        // Replaces admin and root with the values of their copy methods, so every later edit in
        // this method goes to those objects.
        c.setAdmin(AdminUserInfo.copy(c.getAdmin()));
        c.setRoot(RootUserInfo.copy(c.getRoot()));
        String defaultAdminUserName = "admin";
        String defaultRootUserName = "root";
        // Rules for root: enabled with a blank name gets "root"; disabled with a blank name gets a
        // null name and stays disabled; disabled with a name is switched on, so a non-blank user
        // name alone enables root.
        if (c.getRoot().isEnabled()) {
            if (NBlankable.isBlank(c.getRoot().getUserName())) {
                c.getRoot().setUserName(defaultRootUserName);
            }
        } else {
            if (NBlankable.isBlank(c.getRoot().getUserName())) {
                c.getRoot().setUserName(null);
            } else {
                c.getRoot().setEnabled(true);
            }
        }
        // The admin always ends with a name, "admin" by default, whether or not it is enabled.
        if (NBlankable.isBlank(c.getAdmin().getUserName())) {
            c.getAdmin().setUserName(defaultAdminUserName);
        }

        // Trimming to null turns blank values into null so preparePassInfo treats them as unset.
        c.getRoot().setPassword(NStringUtils.trimToNull(c.getRoot().getPassword()));
        c.getRoot().setPasswordStrategy(NStringUtils.trimToNull(c.getRoot().getPasswordStrategy()));
        c.getRoot().setAuthenticator(NStringUtils.trimToNull(c.getRoot().getAuthenticator()));

        c.getAdmin().setPassword(NStringUtils.trimToNull(c.getAdmin().getPassword()));
        c.getAdmin().setPasswordStrategy(NStringUtils.trimToNull(c.getAdmin().getPasswordStrategy()));
        c.getAdmin().setAuthenticator(NStringUtils.trimToNull(c.getAdmin().getAuthenticator()));

        preparePassInfo(c.getRoot());
        preparePassInfo(c.getAdmin());

        Set<String> domains = new HashSet<>();
        // A blank primary domain is left as it is; only a non-blank one is trimmed.
        if (!NBlankable.isBlank(c.getDomain())) {
            c.setDomain(NStringUtils.trimToNull(c.getDomain()));
        }
        // Rebuilds domains as a set of trimmed non-blank entries; a null list becomes an empty
        // set.
        if (c.getDomains() != null) {
            for (String domain : c.getDomains()) {
                if (!NBlankable.isBlank(domain)) {
                    domains.add(domain.trim());
                }
            }
        }
        c.setDomains(domains);
        // The old map is replaced rather than edited: entries keep their order in a LinkedHashMap,
        // and any entry whose key or value trims to null is dropped.
        Map<String, String> tvp = c.getProperties();
        Map<String, String> vp = new LinkedHashMap<>();
        c.setProperties(vp);
        if (tvp != null) {
            for (Map.Entry<String, String> e : tvp.entrySet()) {
                String k = NStringUtils.trimToNull(e.getKey());
                String v = NStringUtils.trimToNull(e.getValue());
                if (k != null && v != null) {
                    vp.put(k, v);
                }
            }
        }
        // Keeps trimmed non-blank module entries, a null list becoming empty; entries may still
        // hold comma-separated selectors, which toTenantConfigData splits.
        Set<String> modules = new HashSet<>();
        if (c.getModules() != null) {
            for (String module : c.getModules()) {
                if (!NBlankable.isBlank(module)) {
                    modules.add(module.trim());
                }
            }
        }
        c.setModules(modules);
    }

    /**
     * Builds two copies of the config: storedConfig kept as stored and effectiveConfig normalized,
     * then defaults domains and database, resolves modules with their dependencies, marks the data
     * online if the tenant is wired, and sets validity from the subscription check.
     */
    @Override
    @GeneratorDiscard("ws")
    public AppTenantConfigData toTenantConfigData(AppPrincipal principal, AppTenantConfig config) {
        AppTenantConfigData info = new AppTenantConfigData();
        // e.g. a stored id MyTenant gives my-tenant, which also becomes the effective config's id
        // and the key used against tenantsById.
        String id = AppMultiTenancyModuleImpl.TENANT_ID_FORMAT.format(config.getId());
        info.setId(id);
        info.setStoredConfig(config.copy());
        info.setEffectiveConfig(config.copy());
        Set<String> allDomains = new HashSet<>();
        Set<String> domains = new HashSet<>();
        AppTenantConfig effectiveConfig = info.getEffectiveConfig();
        effectiveConfig.setId(id);
        asEffectiveConfig(effectiveConfig);
        if (!NBlankable.isBlank(effectiveConfig.getDomain())) {
            allDomains.add(effectiveConfig.getDomain());
        }
        // When no primary domain is set, the first non-blank entry becomes it, and the rest that
        // differ from it become secondary domains; since the source is a HashSet, which entry
        // comes first depends on hash order.
        if (effectiveConfig.getDomains() != null) {
            for (String d : effectiveConfig.getDomains()) {
                d = NStringUtils.trimToNull(d);
                if (d != null) {
                    if (NBlankable.isBlank(effectiveConfig.getDomain())) {
                        effectiveConfig.setDomain(d);
                    } else {
                        if (!d.equals(effectiveConfig.getDomain())) {
                            domains.add(d);
                        }
                    }
                }
            }
        }
        // Fallback when no domain is given at all: for id demo the primary domain becomes demo,
        // with demo.net, demo.com and demo.org added.
        if (domains.isEmpty() && NBlankable.isBlank(effectiveConfig.getDomain())) {
            effectiveConfig.setDomain(effectiveConfig.getId());
            domains.add(effectiveConfig.getId() + ".net");
            domains.add(effectiveConfig.getId() + ".com");
            domains.add(effectiveConfig.getId() + ".org");
        }
        // The primary domain and the id are always in the set; wireTenant later skips the entry
        // equal to the id when filling tenantsByDomain.
        domains.add(effectiveConfig.getDomain());
        domains.add(effectiveConfig.getId());
        // Outside production, e.g. id demo also answers on demo.localhost.
        if (!isProductionMode()) {
            domains.add(NNameFormat.LOWER_KEBAB_CASE.format(effectiveConfig.getId()) + ".localhost");
        }
        effectiveConfig.setDomains(domains);
        // Keeps insertion order and drops pairs with a blank key or value.
        LinkedHashMap<String, String> properties = new LinkedHashMap<>();
        if (effectiveConfig.getProperties() != null) {
            for (Map.Entry<String, String> e : effectiveConfig.getProperties().entrySet()) {
                if (!NBlankable.isBlank(e.getKey()) && !NBlankable.isBlank(e.getValue())) {
                    properties.put(NStringUtils.trim(e.getKey()), NStringUtils.trim(e.getValue()));
                }
            }
        }
        effectiveConfig.setProperties(properties);
        // A database set in the config is kept. Otherwise SHARED_DATABASE uses the global
        // database, and DATABASE_PER_TENANT appends an underscore and the snake-case id, e.g.
        // global app and id my-tenant give app_my_tenant; any other strategy leaves it unset.
        String sharedDB = dalComponent.getGlobalDatabase();
        // The strategy is never null after this call, because the reload fills it when missing.
        AppMultiTenancyConfig mgr = reloadAppTenantManagerConfig(principal);
        switch (mgr.getStrategy()) {
            case SHARED_DATABASE: {
                if (NBlankable.isBlank(effectiveConfig.getDatabase())) {
                    effectiveConfig.setDatabase(sharedDB);
                }
                break;
            }
            case DATABASE_PER_TENANT: {
                if (NBlankable.isBlank(effectiveConfig.getDatabase())) {
                    effectiveConfig.setDatabase(sharedDB + "_" + NNameFormat.LOWER_SNAKE_CASE.format(effectiveConfig.getId()));
                }
                break;
            }
        }

        // Reads modules from the stored copy; entries are trimmed and split below, so
        // un-normalized values are handled here too.
        Set<String> rootConfigModules = info.getStoredConfig().getModules();
        Map<String, AppGlobalModuleDescriptor> availableModules = moduleManager.getGlobalModuleDescriptorsMap();
        Set<AppGlobalModuleDescriptor> validRootModules = new LinkedHashSet<>();
        Set<AppGlobalModuleDescriptor> validModulesWithDependencies = new LinkedHashSet<>();
        // Core and its effective dependencies are part of every tenant's module closure, whatever
        // the config lists.
        AppGlobalModuleDescriptor cm = moduleManager.findGlobalModule("Core").get();
        validModulesWithDependencies.add(cm);
        validModulesWithDependencies.addAll(cm.getEffectiveDependencies());
        if (rootConfigModules != null) {
            for (String oldModuleSelector : rootConfigModules) {
                if (oldModuleSelector != null) {
                    // One entry can hold several selectors, e.g. "A, B" yields A and B; empty
                    // pieces are skipped.
                    for (String s : oldModuleSelector.split(",")) {
                        s = s.trim();
                        if (s.length() > 0) {
                            // Wildcard selectors throw, aborting the whole conversion.
                            if (s.contains("*")) {
                                throw new IllegalArgumentException("not supported yet");
                            } else {
                                String s2 = AppModuleUtils.uniformModuleId(s);
                                // Selectors that start with ! after uniformModuleId are skipped
                                // here.
                                if (!s2.startsWith("!")) {
                                    AppGlobalModuleDescriptor m = availableModules.get(s2);
                                    if (m != null) {
                                        // Core is kept out of the root modules (the comparison
                                        // ignores case) but stays in the dependency closure.
                                        if (!m.getId().equalsIgnoreCase("Core")) {
                                            validRootModules.add(m);
                                        }
                                        validModulesWithDependencies.add(m);
                                        validModulesWithDependencies.addAll(m.getEffectiveDependencies());
                                    } else {
                                        String finalS = s;
                                        // Chooses how available modules are listed in the log: in
                                        // kebab case when the unknown selector was already written
                                        // that way, otherwise in class-name form; the selector
                                        // itself is just ignored.
                                        NNameFormat nNameFormat = Arrays.asList(NNameFormat.LOWER_KEBAB_CASE, NNameFormat.CLASS_NAME)
                                                .stream().filter(x -> Objects.equals(finalS, x.format(finalS))).findAny().orElse(NNameFormat.CLASS_NAME);
                                        log.severe(("[Tenant " + config.getName() + "] module ignore because not found " + s
                                                + " from " + availableModules.keySet().stream().map(x -> nNameFormat.format(x)).collect(Collectors.toList())));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // All three module sets are reduced to uniform ids; the effective config's modules become
        // the full closure, dependencies included.
        info.setRootModules(validRootModules.stream()
                .map(x -> AppModuleUtils.uniformModuleId(x.getId()))
                .collect(Collectors.toSet()));
        info.setModulesWithDependencies(validModulesWithDependencies.stream()
                .map(x -> AppModuleUtils.uniformModuleId(x.getId()))
                .collect(Collectors.toSet()));
        info.getEffectiveConfig().setModules(
                validModulesWithDependencies.stream().map(x -> AppModuleUtils.uniformModuleId(x.getId()))
                        .collect(Collectors.toSet()));
        // When the tenant is currently wired, the data also carries the running config and is
        // flagged online.
        AppTenantConfigInfo p = tenantsById.get(AppMultiTenancyModuleImpl.TENANT_ID_FORMAT.format(info.getId()));
        if (p != null) {
            info.setOnlineConfig(((AppTenantConfigInfoImpl) p).toTenantConfig());
            info.setOnline(true);
        }

        // Validity is checked on the passed config, not the effective copy; the enabled flag and
        // dates are the same in both.
        info.setValid(isValidTenantSubscription(config));
        return info;
    }

    /**
     * Settles strategy and password. No strategy and no password gives uuid with a null password;
     * no strategy with a password gives plain; any unknown strategy becomes plain; plain without a
     * password uses the user name, e.g. admin with nothing set ends as plain only if a strategy
     * was given, else uuid and null.
     */
    private void preparePassInfo(DefaultUserInfo nfo) {
        String strategy = nfo.getPasswordStrategy();
        String password = nfo.getPassword();
        strategy = NStringUtils.trimToNull(strategy);
        password = NStringUtils.trimToNull(password);

        String authenticator = NStringUtils.trimToNull(nfo.getAuthenticator());
        if (strategy == null) {
            if (password == null) {
                strategy = "uuid";
            } else {
                strategy = "plain";
            }
        }
        // Recognized names are matched ignoring case and surrounding spaces, e.g. " UUID" becomes
        // uuid.
        switch (strategy.trim().toLowerCase()) {
            case "uuid":
            case "plain": {
                strategy = strategy.trim().toLowerCase();
                break;
            }
            default: {
                strategy = "plain";
            }
        }
        // Only fills a missing password; an existing one is kept for either strategy.
        if (password == null) {
            switch (strategy) {
                case "plain": {
                    password = nfo.getUserName();
                    break;
                }
                case "uuid": {
                    password = null;
                    break;
                }
                default: {
                    password = null;
                }
            }
        }
        nfo.setPasswordStrategy(strategy);
        nfo.setPassword(password);
        // The authenticator is only trimmed to null and written back.
        nfo.setAuthenticator(authenticator);
    }

    /**
     * Works on the single record with id default: creates it when absent, with the strategy read
     * from the classpath JSON, fills any missing strategy, and resets each price property that is
     * missing or not parseable as a double. The repository is written only when something changed;
     * synchronized so concurrent callers don't build defaults twice.
     */
    @Override
    @GeneratorDiscard("ws")
    public synchronized AppMultiTenancyConfig reloadAppTenantManagerConfig(AppPrincipal principal) {
        AppMultiTenancyConfig mgr = tenantManagerConfigRepo.findById("default").orNull();
        SrcSerializedTenantConfig srcSerializedTenantConfig = null;
        boolean requireUpdate = false;
        if (mgr == null) {
            mgr = new AppMultiTenancyConfig();
            mgr.setId("default");
            if (srcSerializedTenantConfig == null) {
                srcSerializedTenantConfig = reloadConfigFromJar();
            }
            mgr.setStrategy(parseAppTenantStrategy(srcSerializedTenantConfig));
            requireUpdate = true;
        }
        if (mgr.getStrategy() == null) {
            srcSerializedTenantConfig = reloadConfigFromJar();
            mgr.setStrategy(parseAppTenantStrategy(srcSerializedTenantConfig));
            requireUpdate = true;
        }
        if (mgr.getProperties() == null) {
            mgr.setProperties(new HashMap<>());
            requireUpdate = true;
        }
        // e.g. a stored baseUserPrice of abc fails parsing and is replaced by "5", which marks the
        // record for saving.
        if (!NLiteral.of(mgr.getProperties().get("baseModulePrice")).asDouble().isPresent()) {
            mgr.getProperties().put("baseModulePrice", "5");
            requireUpdate = true;
        }
        if (!NLiteral.of(mgr.getProperties().get("baseUserPrice")).asDouble().isPresent()) {
            mgr.getProperties().put("baseUserPrice", "5");
            requireUpdate = true;
        }
        if (!NLiteral.of(mgr.getProperties().get("baseStorageMbPrice")).asDouble().isPresent()) {
            mgr.getProperties().put("baseStorageMbPrice", "1.0");
            requireUpdate = true;
        }
        if (!NLiteral.of(mgr.getProperties().get("baseManagedInstitutionPrice")).asDouble().isPresent()) {
            mgr.getProperties().put("baseManagedInstitutionPrice", "30");
            requireUpdate = true;
        }
        if (!NLiteral.of(mgr.getProperties().get("requiredModulePriceFactor")).asDouble().isPresent()) {
            mgr.getProperties().put("requiredModulePriceFactor", "1.0");
            requireUpdate = true;
        }
        if (!NLiteral.of(mgr.getProperties().get("recommendedModulePriceFactor")).asDouble().isPresent()) {
            mgr.getProperties().put("recommendedModulePriceFactor", "1.2");
            requireUpdate = true;
        }
        if (!NLiteral.of(mgr.getProperties().get("advancedModulePriceFactor")).asDouble().isPresent()) {
            mgr.getProperties().put("advancedModulePriceFactor", "1.4");
            requireUpdate = true;
        }
        if (!NLiteral.of(mgr.getProperties().get("extraModulePriceFactor")).asDouble().isPresent()) {
            mgr.getProperties().put("extraModulePriceFactor", "2.0");
            requireUpdate = true;
        }
        if (requireUpdate) {
            tenantManagerConfigRepo.update(mgr);
        }
        return mgr;
    }

    /**
     * Order matters: both maps are cleared first, so lookups see no tenants until wiring
     * completes. A domain or id clash thrown by wireTenant stops the loop and leaves earlier
     * tenants wired.
     */
    @Override
    @GeneratorDiscard("ws")
    public synchronized void reloadAllTenantConfigs(AppPrincipal principal) {
        NChronometer c = NChronometer.startNow();
        tenantsById.clear();
        tenantsByDomain.clear();
        SrcSerializedTenantConfig srcSerializedTenantConfig = null;
        srcSerializedTenantConfig = reloadConfigFromJar();
        List<AppTenantConfig> dbConfigs = tenantConfigRepo.findByQuery(new AppTenantConfigQuery());
        // Seeds the repository from the JSON file only when it holds no tenants, then reads it
        // again so wiring uses the stored records.
        if (dbConfigs.isEmpty()) {
            if (srcSerializedTenantConfig != null && srcSerializedTenantConfig.getTenants() != null) {
                for (Map.Entry<String, SrcSerializedTenantConfig.Tenant> e : srcSerializedTenantConfig.getTenants().entrySet()) {
                    tenantConfigRepo.add(parseAppTenantConfig(e.getKey(), e.getValue()));
                }
            }
            dbConfigs = tenantConfigRepo.findByQuery(new AppTenantConfigQuery());
        }
        // With neither stored nor seeded tenants, an enabled tenant with id default is wired in
        // memory only; it is not saved, and with no dates it is always valid.
        if (dbConfigs.isEmpty()) {
            AppTenantConfig e = new AppTenantConfig();
            e.setId("default");
            e.setEnabled(true);
            dbConfigs.add(e);
        }
        for (AppTenantConfig appTenantConfig : dbConfigs) {
            // Each record goes through toTenantConfigData and then the registry check; invalid
            // ones are simply not registered.
            wireTenant(principal, appTenantConfig);
        }
        log.log(Level.INFO, "{0} Tenants (re)loaded in {1}...", new Object[]{dbConfigs.size(), c.stop()});
    }

    @Override
    @GeneratorDiscard("ws")
    public boolean removeTenant(AppPrincipal principal, String id) {
        // The id is formatted before lookup, so removal accepts ids in other casings.
        id = AppMultiTenancyModuleImpl.TENANT_ID_FORMAT.format(id);
        AppTenantConfig d = tenantConfigRepo.findById(id).get();
        // Removes from memory before deleting the record; the result says whether the tenant was
        // online, not whether a record was deleted.
        boolean unwired = unwireTenant(id);
        tenantConfigRepo.deleteById(id);
        return unwired;
    }

    @Override
    @GeneratorDiscard("ws")
    public boolean removeTenants(AppPrincipal principal, String[] ids) {
        // True when at least one tenant was online; an exception on one id stops the rest.
        boolean ret = false;
        for (String id : ids) {
            ret |= removeTenant(principal, id);
        }
        return ret;
    }

    /**
     * Drops the tenant from tenantsById and releases each of its domains only if the domain still
     * maps to this very instance (identity check), so a domain now bound to another tenant is
     * kept.
     */
    private synchronized boolean unwireTenant(String id) {
        id = AppMultiTenancyModuleImpl.TENANT_ID_FORMAT.format(id);
        AppTenantConfigInfo old = tenantsById.get(id);
        if (old != null) {
            tenantsById.remove(id);
            for (String domain : old.getDomains()) {
                AppTenantConfigInfo u = tenantsByDomain.get(domain);
                if (u == old) {
                    tenantsByDomain.remove(domain);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean unloadTenant(String id) {
        // Affects memory only; the stored record stays and reloadTenant can wire it again.
        return unwireTenant(id);
    }

    @Override
    @GeneratorDiscard("ws")
    public AppTenantConfig updateTenant(AppPrincipal principal, AppTenantConfig config) {
        // Saves first so wiring, which re-reads the repository, sees the new values; returns the
        // caller's object, not the normalized one.
        tenantConfigRepo.update(config);
        reloadTenant(principal, config.getId());
        return config;
    }

    @Override
    @GeneratorDiscard("ws")
    public AppTenantConfig addTenant(AppPrincipal principal, AppTenantConfig config) {
        // Stores empty admin and root user objects when none were given; their defaults are filled
        // during normalization when the tenant is wired.
        if (config.getAdmin() == null) {
            config.setAdmin(new AdminUserInfo());
        }
        if (config.getRoot() == null) {
            config.setRoot(new RootUserInfo());
        }
        tenantConfigRepo.add(config);
        reloadTenant(principal, config.getId());
        return config;
    }


    @Override
    public boolean reloadTenant(AppPrincipal principal, String id) {
        // Returns false when the subscription is invalid, in which case the tenant has also been
        // removed from memory, since wiring always unwires first.
        return wireTenant(principal, id);
    }

    private boolean wireTenant(AppPrincipal principal, String id) {
        // Looks the record up by the id exactly as given.
        return wireTenant(principal, tenantConfigRepo.findById(id).get());
    }

    private boolean wireTenant(AppPrincipal principal, AppTenantConfig appTenantConfig) {
        AppTenantConfigData c = toTenantConfigData(principal, appTenantConfig);
        return wireTenant(principal, c);
    }

    /**
     * Splits on commas, semicolons and whitespace and drops empty pieces, e.g. "a.com; b.com"
     * gives {a.com, b.com}; null gives an empty set.
     */
    private Set<String> splitDomains(String a) {
        Set<String> domains = new HashSet<>();
        if (a == null) {
            return new HashSet<>();
        }
        return Arrays.stream(a.split("[,;\n\t\r ]")).filter(x -> x.length() > 0).collect(Collectors.toSet());
    }

    /**
     * Unwires the tenant first, so this both adds and replaces. For a valid tenant it drops
     * unknown root modules, checks every domain for clashes before touching the maps, registers
     * the tenant under its id and its domains, and then initializes modules for it; an invalid
     * tenant stays unregistered.
     */
    private synchronized boolean wireTenant(AppPrincipal principal, AppTenantConfigData c) {
        unwireTenant(c.getId());
        if (c.isValid()) {
            {
                Set<String> modules = c.getRootModules();
                if (modules != null) {
                    // Iterates over an array copy because unknown modules are removed from the
                    // same set during the loop.
                    for (String s : modules.toArray(new String[0])) {
                        if (!moduleManager.findGlobalModule(s).isPresent()) {
                            log.log(Level.SEVERE, "[{0}] Invalid Module, ignored {1}...", new Object[]{c.getId(), s});
                            modules.remove(s);
                        }

                    }
                }
            }
            String id = AppMultiTenancyModuleImpl.TENANT_ID_FORMAT.format(c.getId());
            if (tenantsById.containsKey(id)) {
                throw new IllegalArgumentException("tenant id " + id + " is already registered");
            }

            // Combines the primary domain and every listed domain, each possibly holding several
            // names, keeping first-seen order.
            Set<String> domains = new LinkedHashSet<>();
            domains.addAll(splitDomains(c.getEffectiveConfig().getDomain()));
            for (String domain : c.getEffectiveConfig().getDomains()) {
                domains.addAll(splitDomains(domain));
            }
            for (String d : domains) {
                AppTenantConfigInfo o = tenantsByDomain.get(d);
                // A domain already bound to a different tenant makes the whole wiring fail before
                // anything is registered.
                if (o != null && !Objects.equals(id, o.getId())) {
                    throw new IllegalArgumentException("domain " + d + " is already registered to " + o.getId() + " and cannot be bound to tenant " + id);
                }
                // A domain equal to another tenant's id is rejected; one equal to this tenant's
                // own id is allowed but not stored as a domain.
                if (tenantsById.containsKey(d)) {
                    if (!id.equals(d)) {
                        throw new IllegalArgumentException("tenant id " + id + " is already registered and cannot be used as domain");
                    }
                }
            }
            c.setOnline(true);
            // The online config is a copy of the effective config, taken after all normalization.
            c.setOnlineConfig(c.getEffectiveConfig().copy());
            Map<String, AppGlobalModuleDescriptor> availableModules = moduleManager.getGlobalModuleDescriptorsMap();
            AppTenantConfigInfo tenant = new AppTenantConfigInfoImpl(c, availableModules);
            tenantsById.put(id, tenant);
            for (String d : domains) {
                if (!id.equals(d)) {
                    tenantsByDomain.put(d, tenant);
                }
            }
            // Runs after registration because the tenant's internal principal is read back from
            // tenantsById; module initialization then runs under that tenant.
            Sudo.runWithTenant(
                    getTenantConfigInfoById(tenant.getId()).get().getInternalPrincipal(),()->{
                        moduleManager.initializeTenant();
                    });
            return true;
        }
        return false;
    }

    /**
     * A non-blank strategy is turned into constant-name form and passed to valueOf, e.g.
     * shared-database becomes SHARED_DATABASE; an unknown name throws IllegalArgumentException. A
     * missing file or blank value gives DATABASE_PER_TENANT.
     */
    private AppTenantStrategy parseAppTenantStrategy(SrcSerializedTenantConfig srcSerializedTenantConfig) {
        AppTenantStrategy strategy = null;
        String sStrategy = srcSerializedTenantConfig == null ? null : srcSerializedTenantConfig.getStrategy();
        if (!NBlankable.isBlank(sStrategy)) {
            strategy = AppTenantStrategy.valueOf(NNameFormat.CONST_NAME.format(sStrategy.trim()));
        }
        if (strategy == null) {
            strategy = AppTenantStrategy.DATABASE_PER_TENANT;
        }
        return strategy;
    }

    /**
     * Unset or blank means false; otherwise Boolean.parseBoolean, so only true in any casing turns
     * it on.
     */
    private boolean isProductionMode() {
        String productionMode = env.getProperty("protos.productionMode");
        if (NBlankable.isBlank(productionMode)) {
            return false;
        }
        return Boolean.parseBoolean(productionMode);
    }

    /**
     * Maps a tenant entry from the JSON file to a storable record keyed by the map key; enabled
     * and demo default to true when absent, and the record is normalized before subscription dates
     * are parsed.
     */
    private AppTenantConfig parseAppTenantConfig(String id, SrcSerializedTenantConfig.Tenant tenant) {
        AppTenantConfig c = new AppTenantConfig();
        c.setId(id);
        c.setName(tenant.getName());
        c.setIcon(tenant.getIcon());
        c.setDarkIcon(tenant.getDarkIcon());
        if (tenant.getApp() != null) {
            c.setAppId(tenant.getApp().getId());
            c.setAppName(tenant.getApp().getName());
            c.setAppFamily(tenant.getApp().getFamily());
        }
        c.setDataset(tenant.getDataset());
        c.setEnabled(tenant.getEnabled() == null || tenant.getEnabled());
        c.setDemo(tenant.getDemo() == null || tenant.getDemo());
        c.setDatabase(tenant.getDatabase());
        c.setAdmin(tenant.getAdmin());
        c.setRoot(tenant.getRoot());
        c.setDomain(tenant.getDomain());
        // Arrays from the file are turned into sets; absent arrays stay null, and normalization
        // then makes them empty sets.
        c.setDomains(tenant.getDomains() == null ? null : new HashSet<>(Arrays.asList(tenant.getDomains())));
        c.setProperties(tenant.getProperties());
        c.setModules(tenant.getModules() == null ? null : new HashSet<>(Arrays.asList(tenant.getModules())));
        asEffectiveConfig(c);
        if (tenant.getSubscription() != null) {
            // Blank dates leave the subscription bound unset, i.e. open-ended.
            if (!NBlankable.isBlank(tenant.getSubscription().getStartDate())) {
                c.setSubscriptionStartDate(DateUtils.parseInstant(tenant.getSubscription().getStartDate()).failFast().orNull());
            }
            if (!NBlankable.isBlank(tenant.getSubscription().getEndDate())) {
                c.setSubscriptionEndDate(DateUtils.parseInstant(tenant.getSubscription().getEndDate()).failFast().orNull());
            }
        }
        return c;
    }

    /**
     * Reads META-INF/protos/tenants.json through the context class loader; a missing resource
     * returns null, which callers treat as no seed data and the default strategy, while a read or
     * parse failure is rethrown unchecked.
     */
    private synchronized SrcSerializedTenantConfig reloadConfigFromJson() {
        String urlString = "META-INF/protos/tenants.json";
        URL url = Thread.currentThread().getContextClassLoader().getResource(urlString);
        if (url != null) {
            try {
                return objectMapper.readValue(url, SrcSerializedTenantConfig.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }

    @GeneratorDiscard("ws")
    private synchronized SrcSerializedTenantConfig reloadConfigFromJar() {
        return reloadConfigFromJson();
    }

    /**
     * Prices a tenant from its effective config. Properties are layered: global defaults first,
     * then the app's properties, then the family's, each putAll overriding earlier keys; e.g.
     * baseUserPrice 5 globally, 7 for the app, 6 for the family gives 6. Each pricing bean is run
     * for its module when the tenant uses it, and the results are summed.
     */
    @Override
    @GeneratorDiscard("ws")
    public AppPricingResult calculatePrice(AppPrincipal principal, AppTenantConfig config) {
        AppTenantConfig appTenantConfigInfo = toTenantConfigData(principal, config).getEffectiveConfig();

        Map<String, String> visited = new HashMap<>();

        AppMultiTenancyConfig appMultiTenancyConfig = reloadAppTenantManagerConfig(principal);
        Map<String, String> properties = new HashMap<>();
        if (appMultiTenancyConfig.getProperties() != null) {
            properties.putAll(appMultiTenancyConfig.getProperties());
        }
        String appFamily = appTenantConfigInfo.getAppFamily();
        AppFamily appFamilyInfo = families.get(appFamily);
        AppIdInfo appIdInfo = null;
        if (appFamilyInfo != null && appFamilyInfo.getApps() != null && appTenantConfigInfo.getAppId() != null) {
            // The config's app id matches any app whose id ends with it; if several match, any one
            // may be picked.
            appIdInfo = appFamilyInfo.getApps().stream().filter(x -> x.getId().endsWith(appTenantConfigInfo.getAppId())).findAny().orElse(null);
        }
        if (appIdInfo != null && appIdInfo.getProperties() != null) {
            properties.putAll(appIdInfo.getProperties());
        }
        if (appFamilyInfo != null && appFamilyInfo.getProperties() != null) {
            properties.putAll(appFamilyInfo.getProperties());
        }

        AppModulePricingResult total = new AppModulePricingResult();
        AppPricingResult app = new AppPricingResult();
        app.setByModule(new HashMap<>());
        MyAppModulePricingContext modulePricing = new MyAppModulePricingContext(appTenantConfigInfo, properties);
        // The set is the effective config's module closure; adding Core only changes this
        // throwaway copy.
        Set<String> modules = appTenantConfigInfo.getModules();
        if (modules == null) {
            modules = new HashSet<>();
        }
        modules.add("Core");
        for (String pricingBeanName : applicationContext.getBeanNamesForType(AppModulePricing.class)) {
            AppModulePricing bean = (AppModulePricing) applicationContext.getBean(pricingBeanName);
            // Resolves the module the pricing bean belongs to; a bean whose module is not
            // registered is logged and skipped.
            String r = AppModuleUtils.detectObjectModuleName(bean).get();
            AppGlobalModuleDescriptor md = moduleManager.findGlobalModule(r).orNull();
            if(md==null){
                log.log(Level.SEVERE, "Module not found {0}",r);
            }else {
                String mId=md.getId();
                // Two pricing beans resolving to the same module id throw, naming the bean seen
                // first.
                if (visited.containsKey(mId)) {
                    throw new RuntimeException("Module already visited " + r + " with pricing bean " + visited.get(mId));
                } else {
                    visited.put(mId, pricingBeanName);
                }
                if (modules.contains(mId)) {
                    // Classification: 0 when there is no app info or it has no module map, -1 when
                    // the module is absent from that map, otherwise the mapped value.
                    Integer integer = (appIdInfo == null || appIdInfo.getModules()==null) ? Integer.valueOf(0) : appIdInfo.getModules().get(mId);
                    modulePricing.setModuleFamilyClassification(integer == null ? -1 : integer);
                    AppModulePricingResult modulePricingResult = bean.calculatePrice(modulePricing);
                    // A null bean result counts as an empty result, so it adds nothing to the
                    // total but still appears per module.
                    if (modulePricingResult == null) {
                        modulePricingResult = new AppModulePricingResult();
                    }
                    total = total.plus(modulePricingResult);
                    app.getByModule().put(mId, modulePricingResult);
                }
            }
        }
        //add empty modules
        for (String module : modules) {
            // Modules with no pricing bean still get an empty entry, so every selected module
            // appears in byModule.
            app.getByModule().computeIfAbsent(module, m -> new AppModulePricingResult());
        }
        app.setTotal(total);
        return app;
    }

    @Override
    @GeneratorDiscard("ws")
    public List<AppModuleRef> findModuleRefs(AppPrincipal principal) {
        // Runs the module lookup through Sudo.callWithGlobal with the caller's principal.
        return Sudo.callWithGlobal(principal, ()->moduleManager.findModuleRefs());
    }

    @Override
    @GeneratorDiscard("ws")
    public List<AppFamilyRef> findAppFamilyRefs(AppPrincipal principal) {
        // Lists every registered family as a ref; order follows HashMap iteration.
        return Sudo.callWithGlobal(principal,()-> families.values().stream().map(AppFamily::toRef).collect(Collectors.toList()));
    }

    @Override
    @GeneratorDiscard("ws")
    public AppModuleRefResult findModuleRefsByQuery(AppPrincipal principal, AppModuleRefBundleQuery query) {
        // Passes the query straight to the module manager without a Sudo wrapper.
        return moduleManager.findModuleRefsByQuery(query);
    }

    @Override
    @GeneratorDiscard("ws")
    public List<AppDataSetRef> findAppDataSetRefsByFamily(AppPrincipal principal, String familyId) {
        // The family id is trimmed first; an unknown family gives a new empty list, and null
        // datasets give an immutable empty list; otherwise the family's own list is returned.
        return Sudo.callWithGlobal(principal,()->{
            AppFamily appFamily = families.get(NStringUtils.trim(familyId));
            if (appFamily == null) {
                return new ArrayList<>();
            }
            List<AppDataSetRef> datasets = appFamily.getDatasets();
            if (datasets == null) {
                datasets = Collections.emptyList();
            }
            return datasets;
        });
    }

    @Override
    public List<AppTenantConfigInfo> findTenantInfos(AppPrincipal principal) {
        // Returns a snapshot list of the wired tenant infos.
        return new ArrayList<>(tenantsById.values());
    }

    @Override
    @GeneratorDiscard("ws")
    public List<AppIdRef> findAppIdRefsByFamily(AppPrincipal principal,String familyId) {
        // An unknown family or one without apps gives an empty list; otherwise each app is
        // converted to its ref.
        return Sudo.callWithGlobal(principal,()->{
            AppFamily appFamily = families.get(NStringUtils.trim(familyId));
            if (appFamily == null) {
                return new ArrayList<>();
            }
            List<AppIdInfo> datasets = appFamily.getApps();
            if (datasets == null) {
                datasets = Collections.emptyList();
            }
            return datasets.stream().map(x -> x.toRef()).collect(Collectors.toList());
        });
    }
}
