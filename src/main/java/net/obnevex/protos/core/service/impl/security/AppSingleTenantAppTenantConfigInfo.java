/*
 * Builds the single tenant's configuration once from Spring properties and serves it to the rest
 * of the application. applicationStarted reads the admin and root account settings, passes the
 * tenant and app identity properties through TenantAndAppValidator so missing ids and names are
 * filled in from one another, and stores the result in one AppTenantInfo and a bootstrap
 * principal. Most getters only read that AppTenantInfo, so applicationStarted must run before any
 * of them. Module descriptors come from the module manager's global descriptors, either built once
 * into a wired, cached map or built on demand for a single id.
 */
package net.obnevex.protos.core.service.impl.security;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.obnevex.nuts.elem.NArrayElement;
import net.obnevex.nuts.elem.NElement;
import net.obnevex.nuts.elem.NNumberElement;
import net.obnevex.nuts.elem.NObjectElement;
import net.obnevex.nuts.elem.NPairElement;
import net.obnevex.nuts.elem.NStringElement;
import net.obnevex.nuts.util.NLiteral;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringMapFormat;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.config.ConfNode;
import net.obnevex.protos.core.infra.config.ProtosEnv;
import net.obnevex.protos.core.infra.model.AppTenantInfo;
import net.obnevex.protos.core.infra.model.security.AdminUserInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserData;
import net.obnevex.protos.core.infra.model.security.RootUserInfo;
import net.obnevex.protos.core.infra.security.AppBootstrapPrincipal;
import net.obnevex.protos.core.service.api.AppModuleManager;
import net.obnevex.protos.core.service.api.module.AppGlobalModuleDescriptor;
import net.obnevex.protos.core.service.api.module.AppTenantModuleDescriptor;
import net.obnevex.protos.core.service.api.tenant.AppTenantConfigInfo;
import net.obnevex.protos.core.service.impl.module.AppTenantModuleDescriptorImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

@Service
public class AppSingleTenantAppTenantConfigInfo implements AppTenantConfigInfo {


    /**
     * Set only by applicationStarted and null until then; isMainAdminUser and getAdmin depend on
     * it.
     */
    private AdminUserInfo adminUserInfo;
    /**
     * Set only by applicationStarted; isRootUser reads its enabled flag and user name.
     */
    private RootUserInfo rootUserInfo;
    /**
     * Holds the id, names, icons, properties and disabled capabilities that the getters below
     * return.
     */
    private AppTenantInfo globalInfo;
    private AppBootstrapPrincipal appBootstrapPrincipal;

    @Autowired
    @Lazy
    private AppModuleManager moduleManager;
    @Lazy
    @Autowired
    private Environment env;
    @Lazy
    @Autowired
    private ProtosEnv penv;

    /**
     * Cache for getModules, keyed by module id; it stays null until the first call builds it.
     */
    private Map<String, AppTenantModuleDescriptor> descriptorMap;

    /**
     * Each setting falls back to a default when its property is absent or blank, so the method
     * works with no protos.* properties at all.
     */
    public void applicationStarted() {
        NLiteral adminUserName = NLiteral.of(env.getProperty("protos.admin.userName"));
        NLiteral adminPassword = NLiteral.of(env.getProperty("protos.admin.password"));
        NLiteral adminMultiAdmin = NLiteral.of(env.getProperty("protos.admin.multiAdmin"));
        NLiteral adminAuthenticator = NLiteral.of(env.getProperty("protos.admin.authenticator"));
        // Both passwords are stored with the "plain" kind, and a blank admin user name or password
        // becomes "admin". multiAdmin stays true unless the property parses as a boolean, so
        // "false" gives false and a non-boolean value keeps true.
        adminUserInfo = new AdminUserInfo(
                adminUserName.isBlank() ? "admin" : adminUserName.asString().get().trim(),
                "plain",
                adminPassword.isBlank() ? "admin" : adminPassword.asString().get().trim(),
                adminAuthenticator.isBlank() ? "password" : adminAuthenticator.asString().get().trim(),
                adminMultiAdmin.isBoolean() ? adminMultiAdmin.asBoolean().get() : true
        );
        NLiteral rootUserName = NLiteral.of(env.getProperty("protos.root.userName"));
        NLiteral rootPassword = NLiteral.of(env.getProperty("protos.root.password"));
        NLiteral rootEnabled = NLiteral.of(env.getProperty("protos.root.enabled"));
        NLiteral rootAuthenticator = NLiteral.of(env.getProperty("protos.root.authenticator"));
        // The root user name defaults to the admin's resolved user name, so with neither set, both
        // accounts are "admin". Root stays enabled unless protos.root.enabled is a boolean false.
        rootUserInfo = new RootUserInfo(
                rootUserName.isBlank() ? adminUserInfo.getUserName() : rootUserName.asString().get().trim(),
                "plain",
                rootPassword.isBlank() ? "admin" : rootPassword.asString().get().trim(),
                rootAuthenticator.isBlank() ? "password" : rootAuthenticator.asString().get().trim(),
                rootEnabled.isBoolean() ? rootEnabled.asBoolean().get() : true
        );

        // The validator has already filled each blank id or name from the others, so the "default"
        // and "App" fallbacks below apply only when all four identity properties are blank.
        TenantAndAppValidator validator = new TenantAndAppValidator(env, penv);
        String tenantIdString = validator.tenantId.isBlank() ? "default" : validator.tenantId.asString().get().trim();


        NLiteral appIcon = NLiteral.of(env.getProperty("protos.app.icon"));
        NLiteral appDarkIcon = NLiteral.of(env.getProperty("protos.app.darkIcon"));
        String appIconString = appIcon.isBlank() ? "test.png" : appIcon.asString().get().trim();
        // The dark icon falls back to the resolved light icon, so with neither set, both are
        // "test.png".
        String appDarkIconString = appDarkIcon.isBlank() ? appIconString : appDarkIcon.asString().get().trim();

        String appIdString = validator.appId.isBlank() ? "App" : validator.appId.asString().get().trim();
        String appNameString = validator.appName.isBlank() ? "App" : validator.appName.asString().get().trim();
        // The tenant name falls back to the app name, which is itself "App" when everything is
        // blank.
        String tenantNameString = validator.tenantName.isBlank() ? appNameString : validator.tenantName.asString().get().trim();
        // Module refs are taken from the global descriptors as they stand at this call.
        globalInfo = new AppTenantInfo(
                tenantIdString, tenantNameString,
                appIconString, appDarkIconString,
                appIdString, appNameString,
                moduleManager.getGlobalModuleDescriptors().stream().map(x -> x.toRef()).collect(Collectors.toSet()),
                validator.getProperties(),
                validator.getDisabledCapabilities()
        );
        // getInternalPrincipal returns this same instance, built from the finished tenant info and
        // an empty list.
        appBootstrapPrincipal = new AppBootstrapPrincipal(globalInfo, new ArrayList<>());
    }

    /**
     * Reads the raw identity properties and normalizes them in its constructor; applicationStarted
     * then reads the fields and the two getters directly.
     */
    private static class TenantAndAppValidator {
        private final Environment env;
        NLiteral tenantId;
        NLiteral tenantName;
        NLiteral appId;
        NLiteral appName;
        NLiteral disabledCapabilitiesDeprecated;
        ConfNode disabledCapabilities;

        ConfNode properties;
        NLiteral propertiesDeprecated;
        ProtosEnv penv;


        public TenantAndAppValidator(Environment env, ProtosEnv penv) {
            this.env = env;
            this.penv = penv;
            this.tenantId = NLiteral.of(env.getProperty("protos.tenant.id"));
            this.tenantName = NLiteral.of(env.getProperty("protos.tenant.name"));
            this.appId = NLiteral.of(env.getProperty("protos.app.id"));
            this.appName = NLiteral.of(env.getProperty("protos.app.name"));
            // The structured forms come through ProtosEnv, so a list or an object can be given.
            // The flat-string forms below read the same keys from Environment, and the getters
            // merge both.
            this.disabledCapabilities = penv.resolve("protos.tenant.disabledCapabilities");
            this.properties = penv.resolve("protos.tenant.properties");

            this.disabledCapabilitiesDeprecated = NLiteral.of(env.getProperty("protos.tenant.disabledCapabilities"));
            this.propertiesDeprecated = NLiteral.of(env.getProperty("protos.tenant.properties"));

            // Order matters, because a step can use a value that an earlier step filled in. With
            // only protos.app.name set, tenantId is built from appName, appId from appName,
            // tenantName from the new tenantId rather than from appName, and appName is only
            // reformatted.
            validateTenantId();
            validateAppId();
            validateTenantName();
            validateAppName();
        }

        /**
         * Merges the flat-string form and the structured array form into one set; duplicates
         * collapse.
         */
        private Set<String> getDisabledCapabilities() {
            String s = disabledCapabilitiesDeprecated.isBlank() ? "" : disabledCapabilitiesDeprecated.asString().get().trim();
            // The flat string is split on newline, comma, semicolon, space and tab, and entries
            // starting with "#" are dropped. For example, "a,b;#c" keeps a and b.
            Set<String> set = NStringUtils.split(s, "\n,; \t", true, true).stream().filter(x->!x.startsWith("#")).collect(Collectors.toSet());
            // Array entries go into the same set, so a capability named in both forms appears
            // once. A structured value of any other type is ignored.
            if (disabledCapabilities.isPresent()) {
                switch (disabledCapabilities.get().type()) {
                    case ARRAY: {
                        NArrayElement o = disabledCapabilities.get().toArray().get();
                        for (NElement p : o.children()) {
                            set.add(tsonToStr(p));
                        }
                        break;
                    }
                }
            }
            return set;
        }

        /**
         * Numbers become their number text, any string kind becomes its bare value, and any other
         * element falls back to its toString form.
         */
        private String tsonToStr(NElement e) {
            if (e.isNumber()) {
                return e.asNumber().get().toString();
            }
            if (e.isAnyString()) {
                return e.asString().get().stringValue();
            }
            return e.toString();
        }

        /**
         * Flat entries come first, then structured pairs. Because put replaces the value but keeps
         * the key's position, a key given in both forms takes the structured value in the flat
         * key's place.
         */
        private Map<String, String> getProperties() {
            String s = propertiesDeprecated.isBlank() ? "" : propertiesDeprecated.asString().get().trim();
            Map<String, String> valid = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : NStringMapFormat.COMMA_FORMAT.parse(s).get().entrySet()) {
                String key = e.getKey().trim();
                // Keys are trimmed before this check, so an all-space key or one starting with "#"
                // is skipped; values are kept untrimmed.
                if (!key.startsWith("#") && !key.isEmpty()) {
                    valid.put(key, e.getValue());
                }
            }
            if (properties.isPresent()) {
                switch (properties.get().type()) {
                    case OBJECT: {
                        NObjectElement o = properties.get().toObject().get();
                        // Only PAIR children of an object are used; other children and any
                        // non-object structured value are ignored.
                        for (NElement p : o.children()) {
                            switch (p.type()) {
                                case PAIR: {
                                    NPairElement pp = p.asPair().get();
                                    valid.put(tsonToStr(pp.key()), tsonToStr(pp.value()));
                                }
                            }
                        }
                        break;
                    }
                }
            }
            return valid;
        }

        /**
         * An explicit id is normalized with ID_NAME. A blank id is derived from the app name, then
         * the tenant id, then the tenant name, and the first non-blank one wins. If all are blank,
         * it stays blank.
         */
        private void validateAppId() {
            if (appId.isBlank()) {
                if (!appName.isBlank()) {
                    this.appId = NLiteral.of(NNameFormat.ID_NAME.format(appName.asString().get().trim()));
                    return;
                }
                if (!tenantId.isBlank()) {
                    this.appId = NLiteral.of(NNameFormat.ID_NAME.format(tenantId.asString().get().trim()));
                    return;
                }
                if (!tenantName.isBlank()) {
                    this.appId = NLiteral.of(NNameFormat.ID_NAME.format(tenantName.asString().get().trim()));
                    return;
                }
                return;
            }
            this.appId = NLiteral.of(NNameFormat.ID_NAME.format(appId.asString().get().trim()));
        }

        /**
         * An explicit id is normalized with ID_NAME. A blank id is derived from the tenant name,
         * then the app id, then the app name. If all are blank, it stays blank.
         */
        private void validateTenantId() {
            if (tenantId.isBlank()) {
                if (!tenantName.isBlank()) {
                    this.tenantId = NLiteral.of(NNameFormat.ID_NAME.format(tenantName.asString().get().trim()));
                    return;
                }
                if (!appId.isBlank()) {
                    this.tenantId = NLiteral.of(NNameFormat.ID_NAME.format(appId.asString().get().trim()));
                    return;
                }
                if (!appName.isBlank()) {
                    this.tenantId = NLiteral.of(NNameFormat.ID_NAME.format(appName.asString().get().trim()));
                    return;
                }
                return;
            }
            this.tenantId = NLiteral.of(NNameFormat.ID_NAME.format(tenantId.asString().get().trim()));
        }

        /**
         * Names use UPPER_TITLE_CASE instead of ID_NAME. A blank app name is derived from the app
         * id, then the tenant name, then the tenant id. If all are blank, it stays blank.
         */
        private void validateAppName() {
            if (appName.isBlank()) {
                if (!appId.isBlank()) {
                    this.appName = NLiteral.of(NNameFormat.UPPER_TITLE_CASE.format(appId.asString().get().trim()));
                    return;
                }
                if (!tenantName.isBlank()) {
                    this.appName = NLiteral.of(NNameFormat.UPPER_TITLE_CASE.format(tenantName.asString().get().trim()));
                    return;
                }
                if (!tenantId.isBlank()) {
                    this.appName = NLiteral.of(NNameFormat.UPPER_TITLE_CASE.format(tenantId.asString().get().trim()));
                    return;
                }
                return;
            }
            this.appName = NLiteral.of(NNameFormat.UPPER_TITLE_CASE.format(appName.asString().get().trim()));
        }

        /**
         * A blank tenant name is derived from the tenant id, then the app name, then the app id,
         * all in UPPER_TITLE_CASE. If all are blank, it stays blank.
         */
        private void validateTenantName() {
            if (tenantName.isBlank()) {
                if (!tenantId.isBlank()) {
                    this.tenantName = NLiteral.of(NNameFormat.UPPER_TITLE_CASE.format(tenantId.asString().get().trim()));
                    return;
                }
                if (!appName.isBlank()) {
                    this.tenantName = NLiteral.of(NNameFormat.UPPER_TITLE_CASE.format(appName.asString().get().trim()));
                    return;
                }
                if (!appId.isBlank()) {
                    this.tenantName = NLiteral.of(NNameFormat.UPPER_TITLE_CASE.format(appId.asString().get().trim()));
                    return;

                }
                return;
            }
            this.tenantName = NLiteral.of(NNameFormat.UPPER_TITLE_CASE.format(tenantName.asString().get().trim()));
        }
    }

    @Override
    public AppPrincipal getInternalPrincipal() {
        return appBootstrapPrincipal;
    }

    @Override
    public String getId() {
        return globalInfo.getId();
    }

    public String getName() {
        return globalInfo.getName();
    }

    public String getIcon() {
        return globalInfo.getIcon();
    }

    public String getDarkIcon() {
        return globalInfo.getDarkIcon();
    }

    public String getAppId() {
        return globalInfo.getAppId();
    }

    @Override
    public String getAppName() {
        return globalInfo.getAppName();
    }

    /**
     * These return fixed empty values, and getDomains returns a new empty set on each call.
     */
    @Override
    public String getAppFamily() {
        return "";
    }

    public String getDatabase() {
        return "";
    }

    @Override
    public String getDataset() {
        return "";
    }

    public String getDomain() {
        return "";
    }

    public Set<String> getDomains() {
        return new LinkedHashSet<>();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Reads the property on every call. It is true when the property is absent or blank, or when
     * it is a boolean true, so "false" turns demo off.
     */
    @Override
    public boolean isDemo() {
        NLiteral demo = NLiteral.of(env.getProperty("protos.demo"));
        return demo.isBlank() || (demo.isBoolean() && demo.asBoolean().get());
    }

    /**
     * Built once and reused for every later call.
     */
    @Override
    public Set<AppTenantModuleDescriptor> getModules() {
        if (descriptorMap == null) {
            LinkedHashMap<String, AppTenantModuleDescriptor> u = new LinkedHashMap<>();
            // Each global descriptor is wrapped as a descriptor for this tenant's id with the flag
            // set to true.
            Set<AppTenantModuleDescriptor> set = moduleManager.getGlobalModuleDescriptors().stream().map(g -> {
                return new AppTenantModuleDescriptorImpl(
                        g, this.getId(), true
                );
            }).collect(Collectors.toSet());
            // Keyed by id, so if two descriptors share an id, only one is kept.
            for (AppTenantModuleDescriptor m : set) {
                u.put(m.getId(), m);
            }
            // Wiring runs only after every descriptor is in the map, so each dependency lookup can
            // find any module.
            for (AppTenantModuleDescriptor module : u.values()) {
                ((AppTenantModuleDescriptorImpl) module).wireDependencies(u);
            }
            descriptorMap = u;
        }
        // Returns a new set on each call, so changing it does not change the cache.
        return new HashSet<>(descriptorMap.values());
    }

    /**
     * Builds a new descriptor on each call from the global map, separate from the getModules
     * cache. An unknown id gives an empty optional.
     */
    @Override
    public NOptional<AppTenantModuleDescriptor> getModule(String moduleId) {
        AppGlobalModuleDescriptor g = moduleManager.getGlobalModuleDescriptorsMap().get(moduleId);
        if (g != null) {
            return NOptional.of(new AppTenantModuleDescriptorImpl(
                    g, this.getId(), true
            ));
        }
        return NOptional.ofEmpty();
    }

    /**
     * Both subscription dates are null.
     */
    @Override
    public Instant getSubscriptionStartDate() {
        return null;
    }

    @Override
    public Instant getSubscriptionEndDate() {
        return null;
    }

    @Override
    public AppTenantInfo toTenantInfo() {
        return globalInfo;
    }

    /**
     * Exact, case-sensitive match against the configured admin user name.
     */
    public boolean isMainAdminUser(AppUserData user) {
        return adminUserInfo.getUserName().equals(user.getUserName());
    }

    public boolean isAdminUser(AppUserData user) {
        return user.isAdmin();
    }

    /**
     * Matches only while root is enabled, so a disabled root never matches even with the same user
     * name.
     */
    public boolean isRootUser(AppUserData user) {
        return rootUserInfo.isEnabled() && rootUserInfo.getUserName().equals(user.getUserName());
    }

    @Override
    public Map<String, String> getProperties() {
        return globalInfo.getProperties();
    }

    public Set<String> getDisabledCapabilities() {
        return globalInfo.getDisabledCapabilities();
    }

    public AdminUserInfo getAdmin() {
        return adminUserInfo;
    }

    public RootUserInfo getRoot() {
        return rootUserInfo;
    }
}
