/*
 * Describes a module as seen by one tenant. It repeats the global descriptor's members with
 * dependency lists typed as tenant descriptors, and adds a tenant name and an enabled flag.
 */
package net.obnevex.protos.core.service.api.module;

import java.util.List;
import java.util.Map;

import net.obnevex.protos.core.infra.common.ref.AppModuleRef;
import net.obnevex.protos.core.infra.model.AppModuleType;

public interface AppTenantModuleDescriptor extends AppGlobalOrTenantModuleDescriptor {
    String getTenant();

    AppModuleType getModuleType();

    String getId();

    String getName();

    AppModuleRef toRef();

    boolean dependsOn(String moduleName);

    String getBeanName();

    Object getBean();

    Map<String, Object> getBeans();

    Class getBeanClass();

    String getVersion();

    List<AppTenantModuleDescriptor> getDependencies();

    List<AppTenantModuleDescriptor> getEffectiveDependencies();

    int getDependencyOrder();

    boolean isEnabled();

    /**
     * Returns a descriptor, so the call can be chained.
     */
    AppTenantModuleDescriptor setEnabled(boolean enabled);
}
