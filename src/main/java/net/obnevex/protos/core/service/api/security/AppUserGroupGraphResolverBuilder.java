/*
 * Accumulates permission and group definitions, along with removals by reference, and build
 * produces an AppUserGroupGraphResolver from them. copy returns a separate builder of the same
 * type.
 */
package net.obnevex.protos.core.service.api.security;

import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.security.AppUserGroupDto;
import net.obnevex.protos.core.infra.security.AppUserPermissionDto;

public interface AppUserGroupGraphResolverBuilder {

    void registerPermission(AppUserPermissionDto permission);

    void unregisterPermission(AppUserPermissionRef permissionRef);

    void unregisterGroup(AppUserGroupRef groupRef);

    void registerGroup(AppUserGroupDto group);

    AppUserGroupGraphResolverBuilder copy();

    AppUserGroupGraphResolver build();
}
