/*
 * Collects group and permission registrations and turns them into a
 * DefaultAppUserGroupGraphResolver. Groups and permissions are stored by id, and every mutation
 * clears the cached resolver, so build recomputes only after a change and otherwise returns the
 * same instance. build memoizes the transitive closure of groups and permissions over child links,
 * computes depths, empties the closures of disabled groups and hands the maps to the resolver. The
 * recursion for closures and for depths carries a visiting set, so cycles end instead of recursing
 * forever.
 */
package net.obnevex.protos.core.service.api.security;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.security.AppUserGroupDto;
import net.obnevex.protos.core.infra.security.AppUserPermissionDto;

public class DefaultAppUserGroupGraphResolverBuilder implements AppUserGroupGraphResolverBuilder {
    /**
     * Registration order is kept, which fixes the order of allGroups handed to the resolver.
     */
    private final Map<String, GroupNode> nodes = new LinkedHashMap<>();
    private final Map<String, AppUserPermissionDto> permissions = new LinkedHashMap<>();
    /**
     * Set by build and cleared by every register or unregister call.
     */
    private AppUserGroupGraphResolver cachedResolver;

    private static class GroupNode {
        AppUserGroupRef ref;
        /**
         * Child refs are resolved against nodes by id; refs whose id has no node are ignored.
         */
        Set<AppUserGroupRef> baseChildren = new HashSet<>();
        Set<AppUserPermissionRef> permissions = new HashSet<>();
        boolean enabled;

        public GroupNode(AppUserGroupRef ref) {
            this.ref = ref;
        }
    }

    private void invalidate() {
        this.cachedResolver = null;
    }

    @Override
    public void registerPermission(AppUserPermissionDto perm) {
        invalidate();
        permissions.put(perm.getId(), perm);
    }

    @Override
    public void unregisterPermission(AppUserPermissionRef perm) {
        invalidate();
        // Groups keep their references to the removed permission; build skips refs whose
        // permission is not registered.
        permissions.remove(perm.getId());
    }

    @Override
    public void registerGroup(AppUserGroupDto group) {
        registerGroup(group.toRef(), group.getBaseGroups(), group.getPermissions(), group.isEnabled());
    }

    private void registerGroup(AppUserGroupRef group, Set<AppUserGroupRef> baseChildren, Set<AppUserPermissionRef> permissions, boolean enabled) {
        invalidate();
        // Re-registering an id replaces its ref, children, permissions and flag. The sets are
        // copied, so later changes to the caller's sets are not seen here.
        GroupNode node = nodes.computeIfAbsent(group.getId(), k -> new GroupNode(group));
        node.ref = group;
        node.baseChildren = baseChildren != null ? new HashSet<>(baseChildren) : new HashSet<>();
        node.permissions = permissions != null ? new HashSet<>(permissions) : new HashSet<>();
        node.enabled = enabled;
    }

    @Override
    public void unregisterGroup(AppUserGroupRef group) {
        invalidate();
        // The removed id is also stripped in place from every other group's children. A built
        // resolver's children map wraps those same sets as views, so the removal shows there too.
        nodes.remove(group.getId());
        for (GroupNode node : nodes.values()) {
            node.baseChildren.removeIf(c -> c.getId().equals(group.getId()));
        }
    }

    @Override
    public AppUserGroupGraphResolverBuilder copy() {
        // The copy gets fresh sets but shares the ref and dto objects with this builder.
        DefaultAppUserGroupGraphResolverBuilder copy = new DefaultAppUserGroupGraphResolverBuilder();
        for (AppUserPermissionDto value : permissions.values()) {
            copy.registerPermission(value);
        }
        for (GroupNode node : nodes.values()) {
            copy.registerGroup(node.ref, new HashSet<>(node.baseChildren), new HashSet<>(node.permissions), node.enabled);
        }
        return copy;
    }

    @Override
    public AppUserGroupGraphResolver build() {
        if (cachedResolver != null) {
            return cachedResolver;
        }

        Map<String, Set<AppUserGroupRef>> effectiveGroupsMap = new HashMap<>();
        Map<String, Set<AppUserPermissionRef>> effectivePermissionsMap = new HashMap<>();

        // Compute transitive closure for all nodes (with memoization)
        for (GroupNode node : nodes.values()) {
            // A node may already have a closure, computed earlier as the child of another node.
            if (!effectiveGroupsMap.containsKey(node.ref.getId())) {
                computeClosure(node, new HashSet<>(), effectiveGroupsMap, effectivePermissionsMap);
            }
        }

        // Prepare data structures for the resolver
        Map<String, Set<AppUserGroupRef>> childrenMap = new HashMap<>();
        Map<String, Set<AppUserPermissionRef>> directPermsMap = new HashMap<>();
        Map<String, Boolean> enabledMap = new HashMap<>();
        Map<String, Integer> depthMap = new HashMap<>();
        Collection<AppUserGroupRef> allGroups = new ArrayList<>();
        // Only registered permissions that some group references are handed over; a permission
        // that no group lists does not reach the resolver.
        Set<AppUserPermissionDto> allPermissionsSet = new HashSet<>();

        for (GroupNode node : nodes.values()) {
            String id = node.ref.getId();
            // These are views over the nodes' own sets, not copies.
            childrenMap.put(id, Collections.unmodifiableSet(node.baseChildren));
            directPermsMap.put(id, Collections.unmodifiableSet(node.permissions));
            for (AppUserPermissionRef p : node.permissions) {
                AppUserPermissionDto pp = permissions.get(p.getId());
                if (pp != null) {
                    allPermissionsSet.add(pp);
                }
            }
            enabledMap.put(id, node.enabled);
            allGroups.add(node.ref);
        }

        // Compute depths
        for (GroupNode node : nodes.values()) {
            computeDepth(node, depthMap, new HashSet<>());
        }

        // Disabled groups get no effective groups and no permissions
        Map<AppUserGroupRef, Set<AppUserGroupRef>> finalEffGroups = new HashMap<>();
        Map<AppUserGroupRef, Set<AppUserPermissionRef>> finalEffPerms = new HashMap<>();

        for (GroupNode node : nodes.values()) {
            Set<AppUserGroupRef> effGroups = effectiveGroupsMap.get(node.ref.getId());
            Set<AppUserPermissionRef> effPerms = effectivePermissionsMap.get(node.ref.getId());

            if (!node.enabled) {
                effGroups = Collections.emptySet();
                effPerms = Collections.emptySet();
            }

            finalEffGroups.put(node.ref, effGroups);
            finalEffPerms.put(node.ref, effPerms);
        }

        cachedResolver = new DefaultAppUserGroupGraphResolver(
                finalEffGroups, finalEffPerms, childrenMap, directPermsMap, enabledMap, depthMap, allGroups, allPermissionsSet
        );
        return cachedResolver;
    }

    private void computeClosure(GroupNode node, Set<String> visiting,
                                Map<String, Set<AppUserGroupRef>> effGroupsMap,
                                Map<String, Set<AppUserPermissionRef>> effPermsMap) {
        String id = node.ref.getId();
        // On a cycle the revisited node has no closure yet, so its parent takes nothing from it.
        // E.g. for A→B→A, building A leaves B with only its own permissions, while A gets B and
        // B's permissions.
        if (visiting.contains(id)) {
            return; // Avoid infinite recursion if cycle exists
        }
        // Already computed through another parent; reused as is.
        if (effGroupsMap.containsKey(id)) {
            return;
        }

        visiting.add(id);

        Set<AppUserGroupRef> allGroups = new HashSet<>();
        Set<AppUserPermissionRef> allPerms = new HashSet<>(node.permissions);

        for (AppUserGroupRef childRef : node.baseChildren) {
            GroupNode childNode = nodes.get(childRef.getId());
            if (childNode != null) {
                computeClosure(childNode, visiting, effGroupsMap, effPermsMap);

                // A disabled child contributes neither itself, its groups nor its permissions
                if (childNode.enabled) {
                    Set<AppUserGroupRef> childEffGroups = effGroupsMap.get(childRef.getId());
                    if (childEffGroups != null) {
                        allGroups.addAll(childEffGroups);
                        // The child itself is added only when its closure exists, which leaves out
                        // a child cut off by a cycle.
                        allGroups.add(childRef);
                    }
                    Set<AppUserPermissionRef> childEffPerms = effPermsMap.get(childRef.getId());
                    if (childEffPerms != null) {
                        allPerms.addAll(childEffPerms);
                    }
                }
            }
        }

        visiting.remove(id);
        // The stored group set excludes the node itself; resolveEffectiveGroups adds it back.
        effGroupsMap.put(id, allGroups);
        effPermsMap.put(id, allPerms);
    }

    private void computeDepth(GroupNode node, Map<String, Integer> depthMap, Set<String> visiting) {
        if (visiting.contains(node.ref.getId())) {
            return;
        }
        if (depthMap.containsKey(node.ref.getId())) {
            return;
        }
        visiting.add(node.ref.getId());

        // Starting at -1 gives 0 to a group with no known children; e.g. A→B→C gives C 0, B 1 and
        // A 2. A child met on a cycle has no depth yet and is ignored.
        int maxChildDepth = -1;
        for (AppUserGroupRef childRef : node.baseChildren) {
            GroupNode childNode = nodes.get(childRef.getId());
            if (childNode != null) {
                computeDepth(childNode, depthMap, visiting);
                Integer childDepth = depthMap.get(childRef.getId());
                if (childDepth != null && childDepth > maxChildDepth) {
                    maxChildDepth = childDepth;
                }
            }
        }
        visiting.remove(node.ref.getId());
        depthMap.put(node.ref.getId(), maxChildDepth + 1);
    }
}
