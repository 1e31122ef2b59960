/*
 * Gives one tenant's view of a global module. Identity, bean, version, type, ordering and
 * dependsOn are all delegated to the wrapped AppGlobalModuleDescriptor, while the tenant name, an
 * enabled flag and tenant-level dependency lists are held here. The lists start empty and are
 * filled only by wireDependencies, which maps each global dependency to its tenant descriptor, so
 * descriptors for every module must exist before any is wired.
 */
package net.obnevex.protos.core.service.impl.module;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.obnevex.protos.core.infra.common.ref.AppModuleRef;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.service.api.module.AppGlobalModuleDescriptor;
import net.obnevex.protos.core.service.api.module.AppTenantModuleDescriptor;

public class AppTenantModuleDescriptorImpl implements AppTenantModuleDescriptor {
    private final AppGlobalModuleDescriptor globalDescriptor;
    private final String tenant;
    private boolean enabled;
    private final List<AppTenantModuleDescriptor> dependencies = new ArrayList<>();
    private final List<AppTenantModuleDescriptor> effectiveDependencies = new ArrayList<>();

    public AppTenantModuleDescriptorImpl(AppGlobalModuleDescriptor globalDescriptor, String tenant, boolean enabled) {
        this.globalDescriptor = globalDescriptor;
        this.tenant = tenant;
        this.enabled = enabled;
    }

    public AppModuleType getModuleType() {
        return globalDescriptor.getModuleType();
    }

    public String getTenant() {
        return tenant;
    }

    /**
     * Clears both lists first so repeated wiring does not duplicate entries; each list then
     * follows the order of the matching global list. Lookup uses each global dependency's getId as
     * given, so dependenciesMap must be keyed the same way. On a missing entry an
     * IllegalArgumentException is thrown and the lists keep only the entries added before it.
     */
    public void wireDependencies(Map<String, AppTenantModuleDescriptor> dependenciesMap) {
        dependencies.clear();
        effectiveDependencies.clear();
        for (AppGlobalModuleDescriptor dependency : globalDescriptor.getDependencies()) {
            AppTenantModuleDescriptor tenantDependency = dependenciesMap.get(dependency.getId());
            if (tenantDependency == null) {
                throw new IllegalArgumentException("unexpected error. missing descriptor for " + dependency.getId());
            }
            dependencies.add(tenantDependency);
        }
        for (AppGlobalModuleDescriptor dependency : globalDescriptor.getEffectiveDependencies()) {
            AppTenantModuleDescriptor tenantDependency = dependenciesMap.get(dependency.getId());
            if (tenantDependency == null) {
                throw new IllegalArgumentException("unexpected error. missing descriptor for " + dependency.getId());
            }
            effectiveDependencies.add(tenantDependency);
        }
    }

    public String getName() {
        return globalDescriptor.getName();
    }

    /**
     * Delegates to the global descriptor, so the answer ignores this tenant's enabled flag.
     */
    public boolean dependsOn(String otherModule) {
        return globalDescriptor.dependsOn(otherModule);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public AppTenantModuleDescriptor setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public int getDependencyOrder() {
        return globalDescriptor.getDependencyOrder();
    }

    public String getVersion() {
        return globalDescriptor.getVersion();
    }

    public String getBeanName() {
        return globalDescriptor.getBeanName();
    }

    public Class getBeanClass() {
        return globalDescriptor.getBeanClass();
    }

    @Override
    public String getId() {
        return globalDescriptor.getId();
    }

    @Override
    public AppModuleRef toRef() {
        return globalDescriptor.toRef();
    }

    public Object getBean() {
        return globalDescriptor.getBean();
    }

    /**
     * Returns the live list: caller changes affect this descriptor and are wiped by the next
     * wireDependencies call.
     */
    public List<AppTenantModuleDescriptor> getDependencies() {
        return dependencies;
    }

    public List<AppTenantModuleDescriptor> getEffectiveDependencies() {
        return effectiveDependencies;
    }

    /**
     * Shares the global descriptor's beans rather than holding a per-tenant copy.
     */
    public Map<String, Object> getBeans() {
        return globalDescriptor.getBeans();
    }

    @Override
    public String toString() {
        return getId();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppTenantModuleDescriptorImpl that = (AppTenantModuleDescriptorImpl) o;
        // Dependency lists are not compared. Because enabled is mutable, calling setEnabled on an
        // instance held in a hash set or used as a map key changes its hash, and it may no longer
        // be found.
        return enabled == that.enabled && Objects.equals(globalDescriptor, that.globalDescriptor) && Objects.equals(tenant, that.tenant);
    }

    @Override
    public int hashCode() {
        return Objects.hash(globalDescriptor, tenant, enabled);
    }
}
