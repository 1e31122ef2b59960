/*
 * Describes a module at global scope: identity, type, version, bean access and dependency
 * information, with direct and effective dependency lists plus an ordering number. It extends the
 * shared descriptor contract and types its dependency lists as global descriptors.
 */
package net.obnevex.protos.core.service.api.module;

import java.util.List;
import java.util.Map;

import net.obnevex.protos.core.infra.common.ref.AppModuleRef;
import net.obnevex.protos.core.infra.model.AppModuleType;

public interface AppGlobalModuleDescriptor extends AppGlobalOrTenantModuleDescriptor{
    String getId();
    AppModuleType getModuleType();
    String getName();

    AppModuleRef toRef();

    boolean dependsOn(String moduleName);
    String getBeanName();
    Object getBean();
    Map<String, Object> getBeans();

    Class getBeanClass();

    String getVersion();

    List<AppGlobalModuleDescriptor> getDependencies();
    List<AppGlobalModuleDescriptor> getEffectiveDependencies();

    int getDependencyOrder();
}
