/*
 * Contract for module management: app and core version strings, tenant-level descriptors looked up
 * by id, object or class, and global descriptors as a list, a map or a single lookup. It also
 * covers module references with query support and tenant subscription validation. Only signatures
 * are declared, so behavior and the order of initialize and initializeTenant are left to
 * implementations.
 */
package net.obnevex.protos.core.service.api;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppModuleRef;
import net.obnevex.protos.core.service.api.module.AppGlobalModuleDescriptor;
import net.obnevex.protos.core.service.api.module.AppModuleRefBundleQuery;
import net.obnevex.protos.core.service.api.module.AppModuleRefResult;
import net.obnevex.protos.core.service.api.module.AppTenantModuleDescriptor;
import net.obnevex.protos.core.service.api.tenant.AppTenantConfigInfo;

/**
 * Declares the module lookups also found on AppCoreModule.
 */
public interface AppModuleManager {

    String getAppVersion();

    String getCoreVersion();

    Set<AppTenantModuleDescriptor> getModuleDescriptors();

    void initialize();

    /**
     * Lookups return NOptional, so an unknown id can yield an empty result rather than a value.
     */
    NOptional<AppTenantModuleDescriptor> getModuleDescriptor(String coreModuleId);

    NOptional<AppTenantModuleDescriptor> detectObjectModuleDescriptor(Object target);

    NOptional<AppTenantModuleDescriptor> detectClassModuleDescriptor(Class target);

    List<AppModuleRef> findModuleRefs();

    AppModuleRefResult findModuleRefsByQuery(AppModuleRefBundleQuery query);

    boolean isValidTenantSubscription(AppTenantConfigInfo model);

    /**
     * getGlobalModuleDescriptor and findGlobalModule share one signature, String moduleId to an
     * NOptional global descriptor.
     */
    NOptional<AppGlobalModuleDescriptor> getGlobalModuleDescriptor(String moduleId);

    List<AppGlobalModuleDescriptor> getGlobalModuleDescriptors();

    Map<String, AppGlobalModuleDescriptor> getGlobalModuleDescriptorsMap();

    NOptional<AppGlobalModuleDescriptor> findGlobalModule(String moduleId);

    void initializeTenant();
}
