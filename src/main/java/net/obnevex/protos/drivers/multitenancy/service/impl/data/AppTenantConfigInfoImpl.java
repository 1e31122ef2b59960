/*
 * Wraps a tenant's configuration data and answers questions about the tenant, mostly by reading
 * its effective config on every call. The constructor first resolves each effective module id
 * against the global module catalogue into per-tenant descriptors. It then wires their
 * dependencies against that same map, and only then builds a bootstrap principal from a tenant
 * snapshot. Admin and root checks compare user names with the configured admin and root entries.
 * Properties and disabled capabilities come back as fresh copies, while domains and module ids are
 * returned as the config holds them.
 */
package net.obnevex.protos.drivers.multitenancy.service.impl.data;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.Data;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.AppTenantInfo;
import net.obnevex.protos.core.infra.model.security.AdminUserInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserData;
import net.obnevex.protos.core.infra.model.security.RootUserInfo;
import net.obnevex.protos.core.infra.security.AppBootstrapPrincipal;
import net.obnevex.protos.core.service.api.module.AppGlobalModuleDescriptor;
import net.obnevex.protos.core.service.api.module.AppTenantModuleDescriptor;
import net.obnevex.protos.core.service.api.tenant.AppTenantConfigInfo;
import net.obnevex.protos.core.service.impl.module.AppTenantModuleDescriptorImpl;
import net.obnevex.protos.drivers.multitenancy.infra.entity.AppTenantConfig;
import net.obnevex.protos.drivers.multitenancy.service.impl.model.AppTenantConverters;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppTenantConfigBase;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppTenantConfigData;

@Data
public class AppTenantConfigInfoImpl implements AppTenantConfigInfo {
    /**
     * Built once by the constructor, after modulesMap is filled, because the snapshot it wraps
     * reads the modules.
     */
    private AppPrincipal internalPrincipal;
    /**
     * Iteration follows the order of ids in the effective config; keys come from the catalogue
     * descriptor's own id, and a repeated id leaves a single entry.
     */
    private Map<String, AppTenantModuleDescriptor> modulesMap;
    private AppTenantConfigData configData;

    public AppTenantConfigInfoImpl(AppTenantConfigData configData, Map<String, AppGlobalModuleDescriptor> availableModules) {
        this.configData = configData;
        modulesMap = new LinkedHashMap<>();
        // An id absent from availableModules yields null, and validModule.getId() then throws a
        // NullPointerException.
        for (String moduleId : configData.getEffectiveConfig().getModules()) {
            AppGlobalModuleDescriptor validModule = availableModules.get(moduleId);
            modulesMap.put(validModule.getId(), new AppTenantModuleDescriptorImpl(validModule, getId(), true));
        }
        Map<String, AppTenantModuleDescriptor> m = modulesMap;
        // Wiring happens in a second pass so that each descriptor sees the complete map, whatever
        // position its dependencies had in the config list.
        for (AppTenantModuleDescriptor value : modulesMap.values()) {
            ((AppTenantModuleDescriptorImpl)value).wireDependencies(m);
        }
        // toTenantInfo calls getModules, which reads modulesMap, so this line has to come after
        // both loops.
        internalPrincipal = new AppBootstrapPrincipal(new AppTenantInfo(toTenantInfo()), new ArrayList<>());
    }

    @Override
    public AppTenantInfo toTenantInfo() {
       // Module refs are gathered with Collectors.toSet, which keeps no particular order, so the
       // dependency ordering from getModules is not preserved here.
       return new AppTenantInfo(
                        getId(),
                        getName(),
                        getIcon(),
                        getDarkIcon(),
                        getAppId(),
                        getAppName(),
                       getModules().stream().map(x->x.toRef()).collect(Collectors.toSet()),
                getProperties(),
                        getDisabledCapabilities()
                );
    }

    public boolean isMainAdminUser(AppUserData user) {
        AppTenantConfigBase effectiveConfig = configData.getEffectiveConfig();
        AdminUserInfo adminUser = effectiveConfig.getAdmin();
        // With no admin configured the comparison is against null, so it holds only for a user
        // whose name is also null.
        return Objects.equals(adminUser == null ? null : adminUser.getUserName(), user.getUserName());
    }

    @Override
    public boolean isAdminUser(AppUserData user) {
        AppTenantConfigBase effectiveConfig = configData.getEffectiveConfig();
        AdminUserInfo adminUser = effectiveConfig.getAdmin();
        if (Objects.equals(adminUser == null ? null : adminUser.getUserName(), user.getUserName())) {
            return true;
        }
        // Users other than the named admin count only when the admin entry allows several admins
        // and the user's own admin flag is set.
        if (adminUser != null && adminUser.isMultiAdmin()) {
            return user.isAdmin();
        }
        return false;
    }

    @Override
    public boolean isRootUser(AppUserData user) {
        AppTenantConfigBase effectiveConfig = configData.getEffectiveConfig();
        RootUserInfo rootUser = effectiveConfig.getRoot();
        // Unlike the admin check, a missing or disabled root entry never matches, even for a user
        // with a null name.
        return rootUser != null && rootUser.isEnabled() && Objects.equals(rootUser.getUserName(), user.getUserName());
    }

    public AdminUserInfo getAdmin() {
        AdminUserInfo adminUser = configData.getEffectiveConfig().getAdmin();
        // Never returns null: a default AdminUserInfo stands in when none is configured; otherwise
        // the result of copy() on the configured entry is returned.
        return adminUser == null ? new AdminUserInfo() : adminUser.copy();
    }

    public RootUserInfo getRoot() {
        RootUserInfo rootUser = configData.getEffectiveConfig().getRoot();
        // Same rule as getAdmin: a default RootUserInfo when absent, otherwise copy() of the
        // configured one.
        return rootUser == null ? new RootUserInfo() : rootUser.copy();
    }

    @Override
    public Map<String, String> getProperties() {
        Map<String, String> properties = configData.getEffectiveConfig().getProperties();
        if (properties == null) {
            properties = new LinkedHashMap<>();
        } else {
            // Copying into a new LinkedHashMap keeps insertion order and means edits to the result
            // do not reach the config.
            properties = new LinkedHashMap<>(properties);
        }
        return properties;
    }

    public Set<String> getDisabledCapabilities() {
        Set<String> disabledCapabilities = configData.getEffectiveConfig().getDisabledCapabilities();
        if (disabledCapabilities == null) {
            disabledCapabilities = new LinkedHashSet<>();
        } else {
            // Copied for the same reason as getProperties; a null set becomes an empty one.
            disabledCapabilities = new LinkedHashSet<>(disabledCapabilities);
        }
        return disabledCapabilities;
    }

    @Override
    public String getId() {
        return configData.getEffectiveConfig().getId();
    }

    public String getName() {
        return configData.getEffectiveConfig().getName();
    }

    public String getAppId() {
        return configData.getEffectiveConfig().getAppId();
    }

    public String getAppName() {
        return configData.getEffectiveConfig().getAppName();
    }

    public String getAppFamily() {
        return configData.getEffectiveConfig().getAppFamily();
    }

    public String getIcon() {
        return configData.getEffectiveConfig().getIcon();
    }

    public String getDarkIcon() {
        return configData.getEffectiveConfig().getDarkIcon();
    }

    @Override
    public String getDatabase() {
        return configData.getEffectiveConfig().getDatabase();
    }

    public boolean isEnabled() {
        return configData.getEffectiveConfig().isEnabled();
    }

    public boolean isDemo() {
        return configData.getEffectiveConfig().isDemo();
    }

    public String getDataset() {
        return configData.getEffectiveConfig().getDataset();
    }

    public String getDomain() {
        return configData.getEffectiveConfig().getDomain();
    }

    @Override
    public Set<String> getDomains() {
        // Returned as the config's own set, without the copy getProperties makes.
        return configData.getEffectiveConfig().getDomains();
    }

    public Set<String> getRootModuleIds() {
        // Reads the stored config rather than the effective one, so the result can differ from
        // getModuleIds.
        return configData.getStoredConfig().getModules();
    }

    public Set<String> getModuleIds() {
        return configData.getEffectiveConfig().getModules();
    }

    public Instant getSubscriptionStartDate() {
        return configData.getEffectiveConfig().getSubscriptionStartDate();
    }

    public Instant getSubscriptionEndDate() {
        return configData.getEffectiveConfig().getSubscriptionEndDate();
    }

    @Override
    public AppPrincipal getInternalPrincipal() {
        return internalPrincipal;
    }

    public Map<String, AppTenantModuleDescriptor> getModulesMap() {
        return modulesMap;
    }

    public NOptional<AppTenantModuleDescriptor> getModule(String moduleId) {
        if (modulesMap != null) {
            AppTenantModuleDescriptor moduleDescriptor = modulesMap.get(moduleId);
            if (moduleDescriptor != null) {
                return NOptional.of(moduleDescriptor);
            }
        }
        // The message is built lazily from the requested id: getModule("x") on a missing module
        // carries "module not found : x".
        return NOptional.ofEmpty(() -> NMsg.ofC("module not found : %s", moduleId));
    }

    public Set<AppTenantModuleDescriptor> getModules() {
        List<AppTenantModuleDescriptor> all = new ArrayList<>(modulesMap.values());
        // Ascending dependency order: descriptors with orders 2, 0, 1 come out as 0, 1, 2.
        // List.sort is stable, so equal orders keep map insertion order, and the LinkedHashSet
        // preserves the sorted sequence.
        all.sort(Comparator.comparingInt(AppTenantModuleDescriptor::getDependencyOrder));
        return new LinkedHashSet<>(all);
    }

    public AppTenantConfig toTenantConfig() {
        // Converts a copy of the effective config, not the stored one, so the entity reflects the
        // merged values.
        return AppTenantConverters.toAppTenantConfig(configData.getEffectiveConfig().copy());
    }

    public AppTenantConfigData getConfigData() {
        return configData;
    }
}
