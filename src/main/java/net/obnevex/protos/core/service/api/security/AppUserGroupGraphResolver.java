package net.obnevex.protos.core.service.api.security;

import java.util.Set;

import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.security.AppUserGroupBundle;

/**
 * Query side of the group graph: it has no mutating methods and is produced by
 * AppUserGroupGraphResolverBuilder.build(). To reflect registered or removed groups and
 * permissions, build a new resolver, using copy() to get a builder to change.
 */
public interface AppUserGroupGraphResolver {

    /**
     * Resolve the effective groups for one or more roots, including inherited groups from parent[groups].
     */
    Set<AppUserGroupRef> resolveEffectiveGroups(Set<AppUserGroupRef> rootGroups);

    /**
     * Resolve the union of direct permissions granted by the provided groups, with inheritance via parent[permissions].
     */
    Set<AppUserPermissionRef> resolveEffectivePermissions(Set<AppUserGroupRef> rootGroups);

    /**
     * Convenience overload for a single group.
     */
    Set<AppUserPermissionRef> resolveEffectivePermissions(AppUserGroupRef rootGroup);

    /**
     * Combine explicit direct groups/permissions with group-derived inherited graph state.
     *
     * @param directGroups direct groups assigned to a user
     * @param directPermissions direct permissions assigned to a user
     * @param includeInherited when true, include inherited groups/permissions implied by group graph
     */
    AppUserGroupBundle computeBundle(Set<AppUserGroupRef> directGroups, Set<AppUserPermissionRef> directPermissions, boolean includeInherited);
}
