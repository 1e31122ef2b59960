/*
 * Common id, name and bean-map contract shared by global and tenant module descriptors.
 */
package net.obnevex.protos.core.service.api.module;

import java.util.Map;

public interface AppGlobalOrTenantModuleDescriptor {
    String getId();
    String getName();
    Map<String, Object> getBeans();
}
