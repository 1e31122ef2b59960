/*
 * Keeps an in-memory registry of live tenants, indexed by id and by domain, and serves tenant
 * lookups, pricing and family and module references from it. Stored tenant records are turned into
 * AppTenantConfigData by toTenantConfigData, which builds an effective config with defaulted
 * users, domains, database and a module set that includes dependencies. wireTenant then registers
 * the result in tenantsById and tenantsByDomain and initializes the tenant's modules as root.
 * reloadAllTenantConfigs rebuilds the registry from the repository and seeds the repository from
 * the bundled config when it is empty; addTenant, updateTenant and removeTenant persist a change
 * first and then rewire one tenant. Families are filled by initService and read by calculatePrice
 * and the family lookups. Every change to the two tenant maps runs inside a synchronized method,
 * while the lookup methods read the maps without locking.
 */
package net.obnevex.protos.drivers.multitenancy.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;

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

import lombok.extern.java.Log;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.time.NChronometer;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NIllegalArgumentException;
import net.obnevex.nuts.util.NLiteral;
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
import net.obnevex.protos.core.infra.model.security.DefaultUserInfo;
import net.obnevex.protos.core.infra.model.security.RootUserInfo;
import net.obnevex.protos.core.infra.price.AppModulePricingResult;
import net.obnevex.protos.core.infra.price.AppPricingResult;
import net.obnevex.protos.core.infra.util.AppModuleUtils;
import net.obnevex.protos.core.infra.util.DateUtils;
import net.obnevex.protos.core.infra.util.JsonUtils;
import net.obnevex.protos.core.service.api.AppModuleManager;
import net.obnevex.protos.core.service.api.module.AppGlobalModuleDescriptor;
import net.obnevex.protos.core.service.api.module.AppModuleRefBundleQuery;
import net.obnevex.protos.core.service.api.module.AppModuleRefResult;
import net.obnevex.protos.core.service.api.price.AppModulePricing;
import net.obnevex.protos.core.service.api.tenant.AppTenantConfigInfo;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.service.impl.module.SrcSerializedTenantConfig;
import net.obnevex.protos.drivers.multitenancy.infra.entity.AppMultiTenancyConfig;
import net.obnevex.protos.drivers.multitenancy.infra.entity.AppTenantConfig;
import net.obnevex.protos.drivers.multitenancy.infra.query.AppTenantConfigQuery;
import net.obnevex.protos.drivers.multitenancy.service.impl.data.AppTenantConfigInfoImpl;
import net.obnevex.protos.drivers.multitenancy.service.impl.model.AppTenantConverters;
import net.obnevex.protos.drivers.multitenancy.service.impl.util.AppFamilyParser;
import net.obnevex.protos.drivers.multitenancy.service.impl.util.AppTenantsParser;
import net.obnevex.protos.drivers.multitenantcy.dal.mongodb.repo.AppMultiTenancyConfigRepo;
import net.obnevex.protos.drivers.multitenantcy.dal.mongodb.repo.AppTenantConfigRepo;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppFamiliesProvider;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppFamily;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppFamilyProvider;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppIdInfo;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppTenantConfigBase;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppTenantConfigData;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppTenantStrategy;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppDataSetRef;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppFamilyRef;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppIdRef;
import net.obnevex.protos.extensions.multitenancy.service.spi.AppMultiTenancySPI;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

@Log
@Service
@AppModule(name = "MultiTenancy", moduleType = AppModuleType.LIB)
public class AppMultiTenancyModuleImpl implements AppMultiTenancySPI {

    /**
     * Tenant ids are normalized to lower kebab case before they key tenantsById. wireTenant,
     * unwireTenant and removeTenant format the id themselves, but getTenantConfigInfoById looks up
     * its raw argument, so callers of that method must pass an already formatted id.
     */
    public static final NNameFormat TENANT_ID_FORMAT = NNameFormat.LOWER_KEBAB_CASE;
    /**
     * Matches keys shaped like app.tenant.<name>.<rest> and captures the name segment, which may
     * hold letters, digits, underscores and hyphens; for example "app.tenant.demo.domain" captures
     * "demo".
     */
    private static Pattern TENANT_PATTERN = Pattern.compile("^app[.]tenant[.](?<name>[a-zA-Z0-9_-]+)[.].*$");
    @Autowired
    private AppTenantConfigRepo tenantConfigRepo;
    private ObjectMapper objectMapper = JsonUtils.newObjectMapper();
    @Autowired
    private AppMultiTenancyConfigRepo tenantManagerConfigRepo;
    @Autowired
    private AppModuleManager moduleManager;
    @Autowired
    private Environment env;
    @Autowired
    private AppDalComponent dalComponent;
    /**
     * Maps each formatted id of a wired tenant to its AppTenantConfigInfo. Only tenants whose
     * subscription was valid when they were wired are present.
     */
    private final Map<String, AppTenantConfigInfo> tenantsById = new HashMap<>();
    /**
     * Maps each bound domain to the same instance stored in tenantsById. A domain equal to the
     * tenant's own id is left out, and unwireTenant relies on instance identity when it clears
     * these entries.
     */
    private final Map<String, AppTenantConfigInfo> tenantsByDomain = new HashMap<>();
    @Autowired
    private ApplicationContext applicationContext;
    /**
     * Family id to family, filled by initService. Every family id may be registered only once.
     */
    private Map<String, AppFamily> families = new HashMap<>();

    /**
     * Registers families from three sources in this order: the parsed bundled family file, every
     * AppFamiliesProvider bean (a null list is skipped), and every AppFamilyProvider bean. A
     * repeated family id from any source throws and stops the remaining registrations. Until this
     * runs, families is empty, so the family lookups return empty lists and calculatePrice finds
     * no family.
     */
    public void initService() {
        AppFamilyParser familyParser = new AppFamilyParser();
        for (AppFamily family : familyParser.parseTson()) {
            registerFamily(family);
        }
        for (String beanName : applicationContext.getBeanNamesForType(AppFamiliesProvider.class)) {
            AppFamiliesProvider bean = (AppFamiliesProvider) applicationContext.getBean(beanName);
            List<AppFamily> families2 = bean.createFamilies();
            if (families2 != null) {
                for (AppFamily family : families2) {
                    registerFamily(family);
                }
            }
        }
        for (String beanName : applicationContext.getBeanNamesForType(AppFamilyProvider.class)) {
            AppFamilyProvider bean = (AppFamilyProvider) applicationContext.getBean(beanName);
            registerFamily(bean.createFamily());
        }
    }

    /**
     * A null family is ignored. The put happens before the duplicate check, so when the check
     * throws, the map already holds the newer family in place of the older one.
     */
    private void registerFamily(AppFamily family) {
        if (family != null) {
            AppFamily old = families.put(family.getId(), family);
            if (old != null) {
                throw new IllegalArgumentException("Family already registered " + old.getId());
            }
        }
    }

    /**
     * Exact key lookup with no trimming or case folding. A tenant's own id is never stored as a
     * domain key, so passing an id here returns an empty optional even for a wired tenant.
     */
    @GeneratorDiscard("ws")
    public NOptional<AppTenantConfigInfo> getTenantByDomain(String domain) {
        return NOptional.of(tenantsByDomain.get(domain), () -> NMsg.ofC("domain not found : %s", domain));
    }

    @Override
    @GeneratorDiscard("ws")
    public NOptional<AppTenantConfigInfo> getTenantConfigInfoById(String id) {
        return NOptional.of(tenantsById.get(id), () -> NMsg.ofC("tenant not found : %s", id));
    }

    @Override
    public Set<String> findTenantIds() {
        // Returns a fresh set, so callers can change it without altering the registry's keys.
        return new HashSet<>(tenantsById.keySet());
    }

    @GeneratorDiscard("ws")
    public NOptional<AppTenantInfo> getTenantInfoByDomain(String id) {
        // The argument is matched as a domain through getTenantByDomain, not as a tenant id.
        return getTenantByDomain(id).map(AppTenantConfigInfo::toTenantInfo);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppTenantInfo> getTenantInfoById(String id) {
        return getTenantConfigInfoById(id).map(AppTenantConfigInfo::toTenantInfo);
    }

    @GeneratorDiscard("ws")
    public List<AppTenantInfo> getTenantsInfos() {
        // Covers only wired tenants; tenants that are stored but invalid appear in
        // findTenantDataList, not here.
        return tenantsById.values().stream().map(AppTenantConfigInfo::toTenantInfo).collect(Collectors.toList());
    }

    @GeneratorDiscard("ws")
    public List<AppTenantConfigInfo> getTenants() {
        return new ArrayList<>(tenantsById.values());
    }

    @Override
    @GeneratorDiscard("ws")
    public List<AppTenantConfigData> findTenantDataList() {
        // Reads every stored record, wired or not, and rebuilds each one through
        // toTenantConfigData. Each rebuild reloads the manager config, which may write defaults,
        // and queries the module manager.
        return tenantConfigRepo.findByQuery(new AppTenantConfigQuery()).stream().map(x -> toTenantConfigData(x)).collect(Collectors.toList());
    }

    @Override
    @GeneratorDiscard("ws")
    public NOptional<AppTenantConfigData> findTenantDataById(String id) {
        return tenantConfigRepo.findById(id).map(x -> toTenantConfigData(x));
    }

    /**
     * A disabled tenant is invalid. A start date later than now or an end date earlier than now
     * also makes it invalid, and a null date leaves that side open. Both bounds include the
     * current instant: a start equal to now still passes. Validity is computed from the stored
     * record, not from the effective config.
     */
    @GeneratorDiscard("ws")
    public synchronized boolean isValidTenantSubscription(AppTenantConfig appTenantConfig) {
        if (!appTenantConfig.isEnabled()) {
            return false;
        }
        Instant now = Instant.now();
        if (appTenantConfig.getSubscriptionStartDate() != null) {
            if (appTenantConfig.getSubscriptionStartDate().isAfter(now)) {
                return false;
            }
        }
        if (appTenantConfig.getSubscriptionEndDate() != null) {
            if (appTenantConfig.getSubscriptionEndDate().isBefore(now)) {
                return false;
            }
        }
        return true;
    }

    @GeneratorDiscard("ws")
    private void asEffectiveConfig(AppTenantConfigBase config) {
        // Both user objects are replaced through copy before they are changed, so that the edits
        // below apply to the new objects.
        config.setAdmin(AdminUserInfo.copy(config.getAdmin()));
        config.setRoot(RootUserInfo.copy(config.getRoot()));
        String defaultAdminUserName = "admin";
        String defaultRootUserName = "root";

        // Root rules: an enabled root with a blank name gets "root". A disabled root that has a
        // name is switched to enabled. A disabled root with a blank name keeps no name.
        if (config.getRoot().isEnabled()) {
            if (NBlankable.isBlank(config.getRoot().getUserName())) {
                config.getRoot().setUserName(defaultRootUserName);
            }
        } else {
            if (!NBlankable.isBlank(config.getRoot().getUserName())) {
                config.getRoot().setEnabled(true);
            } else {
                config.getRoot().setUserName(null);
            }
        }
        if (NBlankable.isBlank(config.getAdmin().getUserName())) {
            config.getAdmin().setUserName(defaultAdminUserName);
        }
        // Blank credential fields become null here, so preparePassInfo treats a whitespace
        // password as missing.
        config.getRoot().setPassword(NStringUtils.stripToNull(config.getRoot().getPassword()));
        config.getRoot().setPasswordStrategy(NStringUtils.stripToNull(config.getRoot().getPasswordStrategy()));
        config.getRoot().setAuthenticator(NStringUtils.stripToNull(config.getRoot().getAuthenticator()));
        config.getAdmin().setPassword(NStringUtils.stripToNull(config.getAdmin().getPassword()));
        config.getAdmin().setPasswordStrategy(NStringUtils.stripToNull(config.getAdmin().getPasswordStrategy()));
        config.getAdmin().setAuthenticator(NStringUtils.stripToNull(config.getAdmin().getAuthenticator()));

        preparePassInfo(config.getRoot());
        preparePassInfo(config.getAdmin());

        Set<String> domains = new HashSet<>();
        // Only a non-blank primary domain is stripped; a blank one is left as it is, and
        // toTenantConfigData treats it as absent.
        if (!NBlankable.isBlank(config.getDomain())) {
            config.setDomain(NStringUtils.stripToNull(config.getDomain()));
        }
        // Domains are trimmed, blanks are dropped and duplicates collapse in the set. A null list
        // becomes an empty set.
        if (config.getDomains() != null) {
            for (String domain : config.getDomains()) {
                if (!NBlankable.isBlank(domain)) {
                    domains.add(domain.trim());
                }
            }
        }
        config.setDomains(domains);

        // The new map is installed before the loop, so the config never keeps the old map, even
        // when that map is null.
        Map<String, String> tvp = config.getProperties();
        Map<String, String> vp = new LinkedHashMap<>();
        config.setProperties(vp);
        if (tvp != null) {
            for (Map.Entry<String, String> e : tvp.entrySet()) {
                String k = NStringUtils.stripToNull(e.getKey());
                String v = NStringUtils.stripToNull(e.getValue());
                // Entries whose key or value strips to null are dropped; the surviving entries
                // keep their original order.
                if (k != null) {
                    if (v != null) {
                        vp.put(k, v);
                    }
                }
            }
        }

        // Module selectors are only trimmed here; toTenantConfigData splits them on commas later.
        Set<String> modules = new HashSet<>();
        if (config.getModules() != null) {
            for (String module : config.getModules()) {
                if (!NBlankable.isBlank(module)) {
                    modules.add(module.trim());
                }
            }
        }
        config.setModules(modules);
    }

    @GeneratorDiscard("ws")
    public AppTenantConfigData toTenantConfigData(AppTenantConfig config) {
        AppTenantConfigData info = new AppTenantConfigData();
        // The record's id is reformatted, so the effective config and the registry keys always use
        // the kebab form even when the stored id does not.
        String id = TENANT_ID_FORMAT.format(config.getId());
        info.setId(id);
        // Two separate copies: the stored config stays as loaded, while only the effective config
        // is normalized below.
        info.setStoredConfig(config.copy());
        info.setEffectiveConfig(config.copy());
        HashSet<String> allDomains = new HashSet<>();
        HashSet<String> domains = new HashSet<>();
        AppTenantConfigBase effectiveConfig = info.getEffectiveConfig();
        effectiveConfig.setId(id);
        asEffectiveConfig(effectiveConfig);
        if (!NBlankable.isBlank(effectiveConfig.getDomain())) {
            allDomains.add(effectiveConfig.getDomain());
        }
        // When no primary domain is set, the first non-blank entry the set yields becomes the
        // primary. Because domains is a HashSet, which entry that is does not follow insertion
        // order. The other entries that differ from the primary are collected as extra domains.
        if (effectiveConfig.getDomains() != null) {
            for (String d : effectiveConfig.getDomains()) {
                d = NStringUtils.stripToNull(d);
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
        // no domain configured at all: derive default domains from the tenant id
        if (domains.isEmpty() && NBlankable.isBlank(effectiveConfig.getDomain())) {
            // For example, id "shop" with no domains gets the primary domain "shop" plus shop.net,
            // shop.com and shop.org.
            effectiveConfig.setDomain(effectiveConfig.getId());
            domains.add(effectiveConfig.getId() + ".net");
            domains.add(effectiveConfig.getId() + ".com");
            domains.add(effectiveConfig.getId() + ".org");

        }
        // The primary domain and the id are always added. Outside production mode,
        // "<id>.localhost" is added as well, so id "my-shop" also answers on "my-shop.localhost".
        domains.add(effectiveConfig.getDomain());
        domains.add(effectiveConfig.getId());
        if (!isProductionMode()) {
            domains.add(NNameFormat.LOWER_KEBAB_CASE.format(effectiveConfig.getId()) + ".localhost");
        }
        effectiveConfig.setDomains(domains);
        LinkedHashMap<String, String> properties = new LinkedHashMap<>();
        if (effectiveConfig.getProperties() != null) {
            for (Map.Entry<String, String> e : effectiveConfig.getProperties().entrySet()) {
                // Properties with a blank key or a blank value are dropped, and the rest are
                // stripped into a new ordered map.
                if (!NBlankable.isBlank(e.getKey()) && !NBlankable.isBlank(e.getValue())) {
                    properties.put(NStringUtils.strip(e.getKey()), NStringUtils.strip(e.getValue()));
                }
            }
        }
        effectiveConfig.setProperties(properties);

        // An explicitly set database always wins. Otherwise SHARED_DATABASE uses the global
        // database, and DATABASE_PER_TENANT appends "_" and the snake-case id: with a global
        // database "protos" and id "my-shop" the result is "protos_my_shop". Any other strategy
        // leaves the database blank.
        String sharedDB = dalComponent.getGlobalDatabase();
        AppMultiTenancyConfig mgr = reloadAppTenantManagerConfig();
        switch (mgr.getStrategy()) {
            case SHARED_DATABASE: {
                if (NBlankable.isBlank(effectiveConfig.getDatabase())) {
                    effectiveConfig.setDatabase(sharedDB);
                }
                break;
            }
            case DATABASE_PER_TENANT: {
                if (NBlankable.isBlank(effectiveConfig.getDatabase())) {
                    effectiveConfig.setDatabase((sharedDB + "_" + NNameFormat.LOWER_SNAKE_CASE.format(effectiveConfig.getId())));
                }
                break;
            }
            default: {
                break;
            }
        }
        // Selectors come from the stored copy, whose entries may still hold comma-separated lists.
        Set<String> rootConfigModules = info.getStoredConfig().getModules();

        Map<String, AppGlobalModuleDescriptor> availableModules = moduleManager.getGlobalModuleDescriptorsMap();
        Set<AppGlobalModuleDescriptor> validRootModules = new LinkedHashSet<>();
        Set<AppGlobalModuleDescriptor> validModulesWithDependencies = new LinkedHashSet<>();
        // Core and its effective dependencies are always included; get fails when no Core module
        // is registered.
        AppGlobalModuleDescriptor coreModule = moduleManager.findGlobalModule("Core").get();
        validModulesWithDependencies.add(coreModule);
        validModulesWithDependencies.addAll(
                coreModule.getEffectiveDependencies()
        );
        // The tenant's admin and root users are kept by Users and their passwords by UsersAuth:
        // both join every tenant, whatever it lists, or its admin cannot log in.
        for (String usersModule : new String[]{"Users", "UsersAuth"}) {
            moduleManager.findGlobalModule(usersModule).ifPresent(m -> {
                validModulesWithDependencies.add(m);
                validModulesWithDependencies.addAll(m.getEffectiveDependencies());
            });
        }
        if (rootConfigModules != null) {
            // Each entry is split on commas and each part is trimmed, so "Users, Billing" yields
            // two selectors. A selector containing "*" throws. A selector whose uniform id begins
            // with "!" is skipped entirely.
            for (String oldModuleSelector : rootConfigModules) {
                //TODO support wildcards?
                if (oldModuleSelector != null) {
                    for (String s : oldModuleSelector.split(",")) {
                        s = s.trim();
                        if (s.length() > 0) {
                            if (s.contains("*")) {
                                throw new IllegalArgumentException("not supported yet");
                            }
                            String s2 = (AppModuleUtils.uniformModuleId(s));
                            if (!s2.startsWith("!")) {
                                AppGlobalModuleDescriptor m = availableModules.get(s2);
                                if (m != null) {
                                    // Core counts toward the full module set but is kept out of
                                    // rootModules, whatever case it is written in.
                                    if(!m.getId().equalsIgnoreCase("Core")) {
                                        validRootModules.add(m);
                                    }
                                    validModulesWithDependencies.add(m);
                                    validModulesWithDependencies.addAll(
                                            m.getEffectiveDependencies()
                                    );
                                } else {
                                    String finalS = s;
                                    // Chooses how the available ids are listed in the log. If the
                                    // unknown selector already equals its kebab-case form, the ids
                                    // are listed in kebab case; otherwise they are listed in
                                    // class-name form, matching the spelling style of the
                                    // selector.
                                    NNameFormat nNameFormat = Arrays.asList(NNameFormat.LOWER_KEBAB_CASE, NNameFormat.CLASS_NAME).stream().filter(x -> Objects.equals(finalS, x.format(finalS))).findAny().orElse(NNameFormat.CLASS_NAME);
                                    log.severe("[Tenant " + config.getName() + "] module '" + s + "' ignored because not found in "
                                            + availableModules.keySet().stream().map(x -> nNameFormat.format(x)).collect(Collectors.toList())
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // All three sets hold uniform module ids. The effective config's modules are replaced by
        // the full set with dependencies, not by the selectors the tenant listed.
        info.setRootModules(validRootModules.stream().map(x -> AppModuleUtils.uniformModuleId(x.getId())).collect(Collectors.toSet()));
        info.setModulesWithDependencies(validModulesWithDependencies.stream().map(x -> AppModuleUtils.uniformModuleId(x.getId())).collect(Collectors.toSet()));
        info.getEffectiveConfig().setModules(validModulesWithDependencies.stream().map(x -> AppModuleUtils.uniformModuleId(x.getId())).collect(Collectors.toSet()));

        // A tenant that is already wired is marked online, and its online config is taken from the
        // live registry entry rather than from the record.
        AppTenantConfigInfo existing = tenantsById.get(TENANT_ID_FORMAT.format(info.getId()));
        if (existing != null) {
            info.setOnlineConfig(((AppTenantConfigInfoImpl) existing).toTenantConfig());
            info.setOnline(true);
        }
        info.setValid(isValidTenantSubscription(config));
        return info;
    }

    /**
     * Settles the password strategy and the password for one user. With no strategy, a missing
     * password gives "uuid" and a present password gives "plain". A "plain" user with no password
     * gets their user name as the password: an admin named "admin" with strategy "plain" and no
     * password ends up with password "admin". A "uuid" user without a password keeps a null
     * password.
     */
    private void preparePassInfo(DefaultUserInfo userInfo) {
        String strategy = userInfo.getPasswordStrategy();
        String password = userInfo.getPassword();
        strategy = NStringUtils.stripToNull(strategy);
        password = NStringUtils.stripToNull(password);
        String authenticator = NStringUtils.stripToNull(userInfo.getAuthenticator());
        if (strategy == null) {
            if (password == null) {
                strategy = "uuid";
            } else {
                strategy = "plain";
            }
        }
        switch (strategy.trim().toLowerCase()) {
            case "uuid":
            case "plain": {
                strategy = strategy.trim().toLowerCase();
                break;
            }
            // Any unknown strategy is taken as a missing one: "uuid" without a password, "plain"
            // with one. Known ones are lower-cased, so "UUID" becomes "uuid".
            default: {
                strategy = password == null ? "uuid" : "plain";
            }
        }
        if (password == null) {
            switch (strategy) {
                case "plain": {
                    password = userInfo.getUserName();
                    break;
                }
                case "uuid": {
                    break;
                }
            }
        }
        userInfo.setPasswordStrategy(strategy);
        userInfo.setPassword(password);
        userInfo.setAuthenticator(authenticator);
    }

    @Override
    @GeneratorDiscard("ws")
    public synchronized AppMultiTenancyConfig reloadAppTenantManagerConfig() {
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
        // The eight pricing keys are checked one by one; a present but non-numeric value is
        // treated the same as a missing one.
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

    @GeneratorDiscard("ws")
    public synchronized void reloadAllTenantConfigs() {
        NChronometer c = NChronometer.of();
        tenantsById.clear();
        tenantsByDomain.clear();
        SrcSerializedTenantConfig srcSerializedTenantConfig = reloadConfigFromJar();
        List<AppTenantConfig> dbConfigs = tenantConfigRepo.findByQuery(new AppTenantConfigQuery());
        if (dbConfigs.isEmpty()) {
            if (srcSerializedTenantConfig != null && srcSerializedTenantConfig.getTenants() != null) {
                for (Map.Entry<String, SrcSerializedTenantConfig.Tenant> e : srcSerializedTenantConfig.getTenants().entrySet()) {
                    tenantConfigRepo.add(parseAppTenantConfig(e.getKey(), e.getValue()));
                }
            }
            dbConfigs = tenantConfigRepo.findByQuery(new AppTenantConfigQuery());
        }
        if (dbConfigs.isEmpty()) {
            AppTenantConfig e = new AppTenantConfig();
            e.setId("default");
            e.setEnabled(true);
            dbConfigs.add(e);
        }
        for (AppTenantConfig appTenantConfig : dbConfigs) {
            wireTenant(appTenantConfig);
        }
        log.log(Level.INFO, "{0} Tenants (re)loaded in {1}...", new Object[]{dbConfigs.size(), c.stop()});
    }

    @Override
    @GeneratorDiscard("ws")
    public synchronized boolean removeTenant(String id) {
        id = TENANT_ID_FORMAT.format(id);
        AppTenantConfig tenantConfig = tenantConfigRepo.findById(id).get();
        boolean unwired = unwireTenant(id);
        tenantConfigRepo.deleteById(id);
        return unwired;
    }

    @Override
    @GeneratorDiscard("ws")
    public boolean removeTenants(String[] ids) {
        boolean ret = false;
        for (String id : ids) {
            ret |= removeTenant(id);
        }
        return ret;
    }

    /**
     * Removes the id entry and only those domain entries that still point at this same instance,
     * so a domain now held by another tenant keeps its binding. Returns whether the id was
     * registered.
     */
    private boolean unwireTenant(String id) {
        id = TENANT_ID_FORMAT.format(id);
        AppTenantConfigInfo old = tenantsById.get(id);
        if (old != null) {
            tenantsById.remove(id);
            for (String domain : old.getDomains()) {
                AppTenantConfigInfo other = tenantsByDomain.get(domain);
                if (other == old) {
                    tenantsByDomain.remove(domain);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Touches memory only; the stored record remains, so the next full reload wires the tenant
     * again.
     */
    public synchronized boolean unloadTenant(String id) {
        return unwireTenant(id);
    }

    @GeneratorDiscard("ws")
    public synchronized AppTenantConfigBase updateTenant(AppTenantConfigBase config) {
        tenantConfigRepo.update(onBeforeInsertOrUpdate(AppTenantConverters.toAppTenantConfig(config)));
        reloadTenant(config.getId());
        return config;
    }

    /**
     * A stripped database name must begin with a letter and continue with letters, digits or
     * underscores: "tenant_1" passes and "my-db" throws. A blank value becomes null, so
     * toTenantConfigData derives the name from the strategy.
     */
    private AppTenantConfig onBeforeInsertOrUpdate(AppTenantConfig config) {
        String database = NStringUtils.stripToNull(config.getDatabase());
        if(database!=null && !database.matches("[a-zA-Z][a-zA-Z0-9_]*")) {
            throw new NIllegalArgumentException(NMsg.ofC("invalid database name %s", config.getDatabase()));
        }
        config.setDatabase(database);
        return config;
    }

    @Override
    @GeneratorDiscard("ws")
    public synchronized AppTenantConfig addTenant(AppTenantConfigBase config) {
        // Missing users are replaced by empty ones so that asEffectiveConfig finds both user
        // objects when the tenant is wired.
        if (config.getAdmin() == null) {
            config.setAdmin(new AdminUserInfo());
        }
        if (config.getRoot() == null) {
            config.setRoot(new RootUserInfo());
        }
        AppTenantConfig tenantConfig = onBeforeInsertOrUpdate(AppTenantConverters.toAppTenantConfig(config));
        // The record is stored first, and wiring then reads it back by its stored id.
        tenantConfigRepo.add(tenantConfig);
        reloadTenant(tenantConfig.getId());
        return tenantConfig;
    }

    /**
     * Reloads the record from the repository and rewires it; returns false when the subscription
     * is invalid, in which case the tenant stays unwired.
     */
    public synchronized boolean reloadTenant(String id) {
        return wireTenant(id);
    }

    private boolean wireTenant(String id) {
        // The other wiring overloads both lead to the one that takes AppTenantConfigData.
        return wireTenant(tenantConfigRepo.findById(id).get());
    }

    private boolean wireTenant(AppTenantConfig appTenantConfig) {
        AppTenantConfigData c = toTenantConfigData(appTenantConfig);
        return wireTenant(c);
    }

    /**
     * Splits on commas, semicolons, spaces, tabs, carriage returns and newlines and drops empty
     * pieces: "a.com; b.com" yields {"a.com", "b.com"}. A null string gives an empty set.
     */
    private Set<String> splitDomains(String a) {
        Set<String> domains1 = new HashSet<>();
        if (a == null) {
            return new HashSet<>();
        }
        return Arrays.stream(a.split("[,;\n\t\r ]")).filter(x -> x.length() > 0).collect(Collectors.toSet());
    }

    private boolean wireTenant(AppTenantConfigData c) {
        // The tenant is unwired first, so rewiring the same id never clashes with its own earlier
        // entries. An invalid tenant is left unwired and false is returned, which takes an expired
        // tenant offline on reload.
        unwireTenant(c.getId());
        if (c.isValid()) {
            Set<String> modules = c.getRootModules();
            if (modules != null) {
                // Iterates over an array copy because unknown root modules are removed from the
                // same set during the loop.
                for (String s : modules.toArray(new String[0])) {
                    if (!moduleManager.findGlobalModule(s).isPresent()) {
                        log.log(Level.SEVERE, "[{0}] Invalid Module, ignored {1}...", new Object[]{c.getId(), s});
                        modules.remove(s);
                    }
                }
            }

            String id = TENANT_ID_FORMAT.format(c.getId());
            if (tenantsById.containsKey(id)) {
                throw new IllegalArgumentException("tenant id " + id + " is already registered");
            }
            Set<String> domains = new LinkedHashSet<>();
            // Every primary and extra domain value may itself hold several domains and is split
            // before binding.
            domains.addAll(splitDomains(c.getEffectiveConfig().getDomain()));
            for (String domain : c.getEffectiveConfig().getDomains()) {
                domains.addAll(splitDomains(domain));
            }

            // All clash checks run before any put. A domain bound to another tenant throws, and so
            // does a domain equal to another tenant's id. A throw here leaves this tenant out of
            // both maps, even when it was wired before this call.
            for (String d : domains) {
                AppTenantConfigInfo o = tenantsByDomain.get(d);
                if (o != null && !Objects.equals(id, o.getId())) {
                    throw new IllegalArgumentException("domain " + d + " is already registered to " + o.getId() + " and cannot be bound to tenant " + id);
                }
                if (tenantsById.containsKey(d) && !id.equals(d)) {
                    throw new IllegalArgumentException("tenant id " + id + " is already registered and cannot be used as domain");
                }
            }
            c.setOnline(true);
            c.setOnlineConfig(c.getEffectiveConfig().copy());

            Map<String, AppGlobalModuleDescriptor> availableModules = moduleManager.getGlobalModuleDescriptorsMap();
            AppTenantConfigInfo tenant = new AppTenantConfigInfoImpl(c, availableModules);
            tenantsById.put(id, tenant);
            for (String d : domains) {
                // The tenant's own id is skipped as a domain key because lookups by id go through
                // tenantsById.
                if (!id.equals(d)) {
                    tenantsByDomain.put(d, tenant);
                }
            }
            // Module initialization runs as root within the new tenant's context, and only after
            // the tenant is present in both maps.
            Sudo.runAsRoot(tenant.getId(), () -> {
                moduleManager.initializeTenant();
            });
            return true;
        }
        return false;
    }

    /**
     * The strategy text is trimmed and converted to constant-name form before valueOf, which
     * throws for a name without a matching constant. A missing or blank strategy gives
     * DATABASE_PER_TENANT.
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

    private boolean isProductionMode() {
        // A missing or blank property means development mode. Otherwise Boolean.parseBoolean
        // applies, so only "true" in any letter case enables production, and "yes" does not.
        String productionMode = env.getProperty("protos.productionMode");
        if (NBlankable.isBlank(productionMode)) {
            return false;
        }
        return Boolean.parseBoolean(productionMode);
    }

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
        // Enabled and demo both default to true when the bundled entry leaves them unset.
        c.setEnabled(tenant.getEnabled() == null || tenant.getEnabled());
        c.setDemo(tenant.getDemo() == null || tenant.getDemo());
        c.setDatabase(tenant.getDatabase());
        c.setAdmin(tenant.getAdmin());
        c.setRoot(tenant.getRoot());
        c.setDomain(tenant.getDomain());
        c.setDomains(tenant.getDomains() == null ? null : new HashSet<>(Arrays.asList(tenant.getDomains())));
        c.setProperties(tenant.getProperties());
        c.setModules(tenant.getModules() == null ? null : new HashSet<>(Arrays.asList(tenant.getModules())));
        // The record is normalized before it is stored, so seeded tenants are saved with default
        // users and prepared credentials.
        asEffectiveConfig(c);
        if (tenant.getSubscription() != null) {
            // Blank dates are skipped and leave that bound open. A date that fails to parse throws
            // and stops the seeding.
            if (!NBlankable.isBlank(tenant.getSubscription().getStartDate())) {
                c.setSubscriptionStartDate(DateUtils.parseInstant(tenant.getSubscription().getStartDate()).ifErrorThrow().orNull());
            }
            if (!NBlankable.isBlank(tenant.getSubscription().getEndDate())) {
                c.setSubscriptionEndDate(DateUtils.parseInstant(tenant.getSubscription().getEndDate()).ifErrorThrow().orNull());
            }
        }
        return c;
    }

    private synchronized SrcSerializedTenantConfig reloadConfigFromJson() {
        AppTenantsParser parser = new AppTenantsParser();
        // Parses the bundled tenant file again on every call; nothing is cached.
        return parser.parseTson();
    }

    @GeneratorDiscard("ws")
    private synchronized SrcSerializedTenantConfig reloadConfigFromJar() {
        return reloadConfigFromJson();
    }

    @Override
    @GeneratorDiscard("ws")
    public AppPricingResult calculatePrice(AppTenantConfigBase config) {
        AppTenantConfig appTenantConfigInfo = AppTenantConverters.toAppTenantConfig(toTenantConfigData(AppTenantConverters.toAppTenantConfig(config)).getEffectiveConfig());
        Map<String, String> visited = new HashMap<>();

        AppMultiTenancyConfig appMultiTenancyConfig = reloadAppTenantManagerConfig();
        Map<String, String> properties = new HashMap<>();
        if (appMultiTenancyConfig.getProperties() != null) {
            properties.putAll(appMultiTenancyConfig.getProperties());
        }
        String appFamily = appTenantConfigInfo.getAppFamily();
        AppFamily appFamilyInfo = families.get(appFamily);
        AppIdInfo appIdInfo = null;
        if (appFamilyInfo != null) {
            if (appFamilyInfo.getApps() != null) {
                if (appTenantConfigInfo.getAppId() != null) {
                    // The app is matched by id suffix: a tenant app id "crm" matches a family app
                    // "suite.crm". If several apps end that way, any one of them may be chosen.
                    appIdInfo = appFamilyInfo.getApps().stream().filter(x -> x.getId().endsWith(appTenantConfigInfo.getAppId())).findAny().orElse(null);
                }
            }
        }
        if (appIdInfo != null) {
            if (appIdInfo.getProperties() != null) {
                properties.putAll(appIdInfo.getProperties());
            }
        }
        if (appFamilyInfo != null) {
            if (appFamilyInfo.getProperties() != null) {
                properties.putAll(appFamilyInfo.getProperties());
            }
        }

        AppModulePricingResult total = new AppModulePricingResult();
        AppPricingResult app = new AppPricingResult();
        app.setByModule(new HashMap<>());
        MyAppModulePricingContext modulePricing = new MyAppModulePricingContext(appTenantConfigInfo, properties);
        Set<String> modules = appTenantConfigInfo.getModules();
        if (modules == null) {
            modules = new HashSet<>();
        }
        modules.add("Core");
        for (String pricingBeanName : applicationContext.getBeanNamesForType(AppModulePricing.class)) {
            AppModulePricing bean = (AppModulePricing) applicationContext.getBean(pricingBeanName);
            String r = AppModuleUtils.detectObjectModuleName(bean).get();
            AppGlobalModuleDescriptor md = moduleManager.findGlobalModule(r).orNull();
            if (md == null) {
                log.log(Level.SEVERE, "Module not found {0}", r);
            } else {
                String mId = md.getId();
                // Two pricing beans for the same module throw, and a bean whose module is unknown
                // is logged and skipped.
                if (visited.containsKey(mId)) {
                    throw new RuntimeException("Module already visited " + r + " with pricing bean " + visited.get(mId));
                }
                visited.put(mId, pricingBeanName);
                if (modules.contains(mId)) {
                    // Classification is 0 when no app matched or the app has no module map, -1
                    // when the map lacks this module, and the mapped number otherwise. It is set
                    // on the shared context right before each bean is called.
                    Integer integer = appIdInfo == null ? Integer.valueOf(0) : appIdInfo.getModules() == null ? Integer.valueOf(0) : appIdInfo.getModules().get(mId);
                    modulePricing.setModuleFamilyClassification(integer == null ? -1 : integer);
                    AppModulePricingResult modulePricingResult = bean.calculatePrice(modulePricing);
                    // A null result counts as an empty one, so plus always receives a value.
                    if (modulePricingResult == null) {
                        modulePricingResult = new AppModulePricingResult();
                    }
                    total = total.plus(modulePricingResult);
                    app.getByModule().put(mId, modulePricingResult);
                }
            }
        }
        for (String module : modules) {
            app.getByModule().computeIfAbsent(module, m -> new AppModulePricingResult());
        }
        app.setTotal(total);
        return app;
    }

    @Override
    @GeneratorDiscard("ws")
    public List<AppModuleRef> findModuleRefs() {
        // Runs in the global context rather than the caller's tenant.
        return Sudo.callGlobal(() -> moduleManager.findModuleRefs());
    }

    @Override
    @GeneratorDiscard("ws")
    public List<AppFamilyRef> findAppFamilyRefs() {
        return Sudo.callGlobal(() -> families.values().stream().map(AppFamily::toRef).collect(Collectors.toList()));
    }

    @Override
    @GeneratorDiscard("ws")
    public AppModuleRefResult findModuleRefsByQuery(AppModuleRefBundleQuery query) {
        // Unlike the other reference lookups, this one runs in the caller's current context.
        return moduleManager.findModuleRefsByQuery(query);
    }

    @Override
    @GeneratorDiscard("ws")
    public List<AppDataSetRef> findAppDataSetRefsByFamily(String familyId) {
        return Sudo.callGlobal(
                () -> {
                    // The family id is stripped before the lookup; an unknown family or a family
                    // with no datasets yields an empty list.
                    AppFamily appFamily = families.get(NStringUtils.strip(familyId));
                    if (appFamily == null) {
                        return new ArrayList<>();
                    }
                    List<AppDataSetRef> datasets = appFamily.getDatasets();
                    if (datasets == null) {
                        datasets = Collections.emptyList();
                    }
                    return datasets;
                }
        );
    }


    @Override
    public List<AppTenantConfigInfo> findTenantInfos() {
        // Returns a fresh list of the wired tenants, the same content as getTenants.
        return new ArrayList<>(tenantsById.values());
    }

    @Override
    @GeneratorDiscard("ws")
    public List<AppIdRef> findAppIdRefsByFamily(String familyId) {
        return Sudo.callGlobal(
                () -> {
                    // The family id is stripped before the lookup; an unknown family or a family
                    // without apps yields an empty list, and otherwise each app is turned into its
                    // reference.
                    AppFamily appFamily = families.get(NStringUtils.strip(familyId));
                    if (appFamily == null) {
                        return new ArrayList<>();
                    }
                    List<AppIdInfo> datasets = appFamily.getApps();
                    if (datasets == null) {
                        datasets = Collections.emptyList();
                    }
                    return datasets.stream().map(x -> x.toRef()).collect(Collectors.toList());
                }
        );
    }
}
