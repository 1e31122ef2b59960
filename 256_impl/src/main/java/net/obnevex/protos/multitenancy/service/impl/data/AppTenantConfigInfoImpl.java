/*
 * Wraps one tenant's configuration data and exposes it as tenant information. Each module id in
 * the effective configuration is resolved against a catalogue of global modules into a per-tenant
 * descriptor. The constructor fills the module map, wires each descriptor's dependencies against
 * that map, then builds an internal bootstrap principal from the finished tenant info. Most
 * getters read the effective configuration on every call, but getRootModuleIds reads the stored
 * one. Module listings come out sorted by each descriptor's dependency order.
 */
package net.obnevex.protos.multitenancy.service.impl.data;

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

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

import net.obnevex.nuts.util.NMsg;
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
import net.obnevex.protos.multitenancy.infra.entity.AppTenantConfig;
import net.obnevex.protos.multitenancy.infra.model.AppTenantConfigData;

/**
 * Lombok generates setters, equals, hashCode and toString for the private fields, and skips any
 * getter already written by hand below.
 */
@FieldDefaults(level= AccessLevel.PRIVATE)
@Data
public class AppTenantConfigInfoImpl implements AppTenantConfigInfo {
    AppPrincipal internalPrincipal;
    /**
     * Keyed by module id, in the order the effective configuration lists its modules.
     */
    Map<String, AppTenantModuleDescriptor> modulesMap;
    AppTenantConfigData configData;

    /**
     * configData must be assigned first because getId() inside the loop reads it.
     * internalPrincipal is built last because toTenantInfo() walks the module map that the loops
     * fill. Every id in the effective module list is looked up in availableModules.
     */
    public AppTenantConfigInfoImpl(AppTenantConfigData configData, Map<String, AppGlobalModuleDescriptor> availableModules) {
        this.configData = configData;
        modulesMap = new LinkedHashMap<>();
        for (String moduleId : configData.getEffectiveConfig().getModules()) {
            AppGlobalModuleDescriptor validModule = availableModules.get(moduleId);
            modulesMap.put(validModule.getId(), new AppTenantModuleDescriptorImpl(validModule,getId(), true));
        }
        // Dependencies are wired in a second pass, once the map is complete, so a descriptor can
        // reach any other module whatever its place in the listing.
        for (AppTenantModuleDescriptor value : modulesMap.values()) {
            ((AppTenantModuleDescriptorImpl)value).wireDependencies(modulesMap);
        }
        internalPrincipal = new AppBootstrapPrincipal(new AppTenantInfo(toTenantInfo()),new ArrayList<>());
    }

    @Override
    public AppTenantInfo toTenantInfo() {
        // Modules are turned into references and gathered with Collectors.toSet, so this set does
        // not keep the dependency order that getModules() produces.
        return new AppTenantInfo(
                getId(),getName(),getIcon(),getDarkIcon(),
                getAppId(),getAppName(),
                getModules().stream().map(AppTenantModuleDescriptor::toRef).collect(Collectors.toSet()),
                getProperties(),
                getDisabledCapabilities()
        );
    }

    /**
     * Compares user names only. When no admin is configured the comparison is against null, so it
     * then holds only for a user whose name is null.
     */
    public boolean isMainAdminUser(AppUserData user) {
        AppTenantConfig effective = this.configData.getEffectiveConfig();
        AdminUserInfo admin = effective.getAdmin();
        return Objects.equals(admin == null ? null : admin.getUserName(), user.getUserName());
    }

    @Override
    public boolean isAdminUser(AppUserData user) {
        AppTenantConfig effective = this.configData.getEffectiveConfig();
        AdminUserInfo admin = effective.getAdmin();
        // The configured main admin always qualifies, whatever the user's own admin flag says.
        if (Objects.equals(admin == null ? null : admin.getUserName(), user.getUserName()) ) {
            return true;
        }
        // The user's own admin flag counts only in multi-admin mode; otherwise every other user is
        // refused, even one flagged as admin.
        if (admin != null && admin.isMultiAdmin()) {
            return user.isAdmin();
        }
        return false;
    }

    @Override
    public boolean isRootUser(AppUserData user) {
        AppTenantConfig effective = this.configData.getEffectiveConfig();
        RootUserInfo root = effective.getRoot();
        // All three conditions must hold: a root entry exists, it is enabled, and its user name
        // matches the given user's.
        return root != null && root.isEnabled() && Objects.equals(root.getUserName(), user.getUserName()) ;
    }

    public AdminUserInfo getAdmin() {
        AdminUserInfo admin = this.configData.getEffectiveConfig().getAdmin();
        // Never returns null: when no admin is configured the caller gets a new empty
        // AdminUserInfo.
        return admin==null?new AdminUserInfo():admin.copy();
    }

    public RootUserInfo getRoot() {
        RootUserInfo root = this.configData.getEffectiveConfig().getRoot();
        // As with getAdmin, a missing root entry yields a new empty RootUserInfo instead of null.
        return root==null?new RootUserInfo():root.copy();
    }

    public Map<String, String> getProperties() {
        Map<String, String> props = this.configData.getEffectiveConfig().getProperties();
        if(props==null){
            props=new LinkedHashMap<>();
        }else{
            // A new LinkedHashMap keeps the configured order and lets callers change the result
            // without touching the configuration; a null map becomes an empty one.
            props=new LinkedHashMap<>(props);
        }
        return props;
    }

    public Set<String> getDisabledCapabilities() {
        Set<String> caps = this.configData.getEffectiveConfig().getDisabledCapabilities();
        if(caps==null){
            caps=new LinkedHashSet<>();
        }else{
            // Same handling as getProperties: the result is a new ordered set, and null becomes an
            // empty set.
            caps=new LinkedHashSet<>(caps);
        }
        return caps;
    }


    @Override
    public String getId() {
        return this.configData.getEffectiveConfig().getId();
    }

    public String getName() {
        return this.configData.getEffectiveConfig().getName();
    }

    public String getAppId() {
        return this.configData.getEffectiveConfig().getAppId();
    }

    public String getAppName() {
        return this.configData.getEffectiveConfig().getAppName();
    }

    public String getAppFamily() {
        return this.configData.getEffectiveConfig().getAppFamily();
    }

    public String getIcon() {
        return this.configData.getEffectiveConfig().getIcon();
    }

    public String getDarkIcon() {
        return this.configData.getEffectiveConfig().getDarkIcon();
    }

    @Override
    public String getDatabase() {
        return this.configData.getEffectiveConfig().getDatabase();
    }

    public boolean isEnabled() {
        return this.configData.getEffectiveConfig().isEnabled();
    }

    public boolean isDemo() {
        return this.configData.getEffectiveConfig().isDemo();
    }

    public String getDataset() {
        return this.configData.getEffectiveConfig().getDataset();
    }
    public String getDomain() {
        return this.configData.getEffectiveConfig().getDomain();
    }

    @Override
    public Set<String> getDomains() {
        return this.configData.getEffectiveConfig().getDomains();
    }

    /**
     * Reads the stored configuration, while getModuleIds reads the effective one, so the two sets
     * can differ.
     */
    public Set<String> getRootModuleIds() {
        return this.configData.getStoredConfig().getModules();
    }

    public Set<String> getModuleIds() {
        return this.configData.getEffectiveConfig().getModules();
    }

    public Instant getSubscriptionStartDate() {
        return this.configData.getEffectiveConfig().getSubscriptionStartDate();
    }

    public Instant getSubscriptionEndDate() {
        return this.configData.getEffectiveConfig().getSubscriptionEndDate();
    }

    @Override
    public AppPrincipal getInternalPrincipal() {
        return internalPrincipal;
    }

    public Map<String, AppTenantModuleDescriptor> getModulesMap() {
        return modulesMap;
    }

    /**
     * When the id is absent, returns an empty NOptional whose message names the id, for example
     * "module not found : billing".
     */
    public NOptional<AppTenantModuleDescriptor> getModule(String moduleId) {
        if(modulesMap!=null){
            AppTenantModuleDescriptor module = modulesMap.get(moduleId);
            if(module!=null){
                return NOptional.of(module);
            }
        }
        return NOptional.ofEmpty(() -> NMsg.ofC("module not found : %s",moduleId));
    }

    public Set<AppTenantModuleDescriptor> getModules() {
        List<AppTenantModuleDescriptor> all = new ArrayList<>(modulesMap.values());
        // List.sort is stable, so descriptors with equal dependency order keep their map order.
        // For example, orders 2, 0, 1 come out as 0, 1, 2, and the LinkedHashSet keeps that order.
        all.sort(Comparator.comparingInt(AppTenantModuleDescriptor::getDependencyOrder));
        return new LinkedHashSet<>(all);
    }

    public AppTenantConfig toTenantConfig() {
        return this.configData.getEffectiveConfig().copy();
    }

    public AppTenantConfigData getConfigData() {
        return configData;
    }
}
