/*
 * Answers group and permission questions from graph data computed elsewhere and handed in whole.
 * The resolve methods union precomputed per-group closures, while the id-keyed lookups return
 * children, direct permissions, enabled flags and depths, with defaults for unknown ids.
 * computeBundle combines these into an ordered view of a selection. It marks the selected groups,
 * walks from the selection's top groups down through their children while pushing enabled,
 * disabled and selected flags from parents, and numbers the groups by depth and name. It then
 * gathers the permissions and numbers them by name.
 */
package net.obnevex.protos.core.service.api.security;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;
import net.obnevex.protos.core.infra.security.AppUserGroupBundle;
import net.obnevex.protos.core.infra.security.AppUserGroupRefExt;
import net.obnevex.protos.core.infra.security.AppUserPermissionDto;
import net.obnevex.protos.core.infra.security.AppUserPermissionRefExt;

public class DefaultAppUserGroupGraphResolver implements AppUserGroupGraphResolver {

    /**
     * Keyed by group ref rather than id: for each group, the groups it reaches through children.
     * Read by resolveEffectiveGroups and by root detection in computeBundle.
     */
    private final Map<AppUserGroupRef, Set<AppUserGroupRef>> effectiveGroups;
    /**
     * Per-group permission closure, keyed by group ref like effectiveGroups.
     */
    private final Map<AppUserGroupRef, Set<AppUserPermissionRef>> effectivePermissions;
    /**
     * Group id to its direct child refs; computeBundle inverts it into a child-to-parents index.
     */
    private final Map<String, Set<AppUserGroupRef>> childrenMap;
    private final Map<String, Set<AppUserPermissionRef>> directPermsMap;
    private final Map<String, Boolean> enabledMap;
    /**
     * Group id to depth; getDepth falls back to 0 for unknown ids.
     */
    private final Map<String, Integer> depthMap;
    private final Collection<AppUserGroupRef> allGroups;

    /**
     * Filled by the constructor from allGroups and keyed by id, so a later group with the same id
     * replaces an earlier one. Used to fill in names and to look up groups met during the downward
     * walk.
     */
    private final Map<String, AppUserGroupRef> allGroupsMap = new LinkedHashMap<>();
    private final Collection<AppUserPermissionDto> allPermissions;

    /**
     * Permission dto by id, built once in the constructor; computeBundle only keeps permission
     * refs whose id is found here.
     */
    private final Map<String, AppUserPermissionDto> permDtoMap = new LinkedHashMap<>();


    public DefaultAppUserGroupGraphResolver(Map<AppUserGroupRef, Set<AppUserGroupRef>> effectiveGroups,
                                            Map<AppUserGroupRef, Set<AppUserPermissionRef>> effectivePermissions,
                                            Map<String, Set<AppUserGroupRef>> childrenMap,
                                            Map<String, Set<AppUserPermissionRef>> directPermsMap,
                                            Map<String, Boolean> enabledMap,
                                            Map<String, Integer> depthMap,
                                            Collection<AppUserGroupRef> allGroups,
                                            Collection<AppUserPermissionDto> allPermissions) {
        this.effectiveGroups = effectiveGroups;
        this.effectivePermissions = effectivePermissions;
        this.childrenMap = childrenMap;
        this.directPermsMap = directPermsMap;
        this.enabledMap = enabledMap;
        this.depthMap = depthMap;
        this.allGroups = allGroups;
        this.allPermissions = allPermissions;
        // getAllPermissions reads the field assigned just above, so the assignments must stay
        // before both loops.
        for (AppUserPermissionDto p : getAllPermissions()) {
            permDtoMap.put(p.getId(), p);
        }
        for (AppUserGroupRef g : this.allGroups) {
            allGroupsMap.put(g.getId(), g);
        }
    }

    @Override
    public Set<AppUserGroupRef> resolveEffectiveGroups(Set<AppUserGroupRef> assignedGroups) {
        Set<AppUserGroupRef> result = new HashSet<>();
        if (assignedGroups != null) {
            for (AppUserGroupRef group : assignedGroups) {
                // A group with no entry contributes nothing, not even itself. A group that is
                // present with an empty set still contributes itself.
                Set<AppUserGroupRef> eff = effectiveGroups.get(group);
                if (eff != null) {
                    result.addAll(eff);
                    result.add(group); // Include the group itself
                }
            }
        }
        return Collections.unmodifiableSet(result);
    }

    @Override
    public Set<AppUserPermissionRef> resolveEffectivePermissions(Set<AppUserGroupRef> assignedGroups) {
        Set<AppUserPermissionRef> result = new HashSet<>();
        if (assignedGroups != null) {
            for (AppUserGroupRef group : assignedGroups) {
                Set<AppUserPermissionRef> eff = effectivePermissions.get(group);
                if (eff != null) {
                    result.addAll(eff);
                }
            }
        }
        return Collections.unmodifiableSet(result);
    }

    @Override
    public Set<AppUserPermissionRef> resolveEffectivePermissions(AppUserGroupRef assignedGroup) {
        // Wraps the single group in a set and delegates, so an unknown group yields an empty set.
        return resolveEffectivePermissions(new HashSet<>(Arrays.asList(assignedGroup)));
    }


    public Set<AppUserGroupRef> getChildren(AppUserGroupRef group) {
        // These lookups go by id, so any ref with the same id gives the same answer; an unknown id
        // gives an empty set.
        return childrenMap.getOrDefault(group.getId(), Collections.emptySet());
    }

    public Set<AppUserPermissionRef> getDirectPermissions(AppUserGroupRef group) {
        return directPermsMap.getOrDefault(group.getId(), Collections.emptySet());
    }

    public boolean isEnabled(AppUserGroupRef group) {
        // Unknown ids count as disabled.
        return enabledMap.getOrDefault(group.getId(), false);
    }

    public int getDepth(AppUserGroupRef group) {
        return depthMap.getOrDefault(group.getId(), 0);
    }

    public Collection<AppUserGroupRef> getAllGroups() {
        return allGroups;
    }

    public Collection<AppUserPermissionDto> getAllPermissions() {
        return allPermissions;
    }

    @Override
    public AppUserGroupBundle computeBundle(Set<AppUserGroupRef> selectedGroups, Set<AppUserPermissionRef> selectedPermissions, boolean includeAll) {
        // Both sets are streamed directly, so neither may be null.
        Set<String> selectedGroupIds = selectedGroups.stream().map(AppItemRef::getId).collect(Collectors.toSet());
        Set<String> selectedPermIds = selectedPermissions.stream().map(AppItemRef::getId).collect(Collectors.toSet());

        // 1. Initial population of groups
        Map<String, AppUserGroupRefExt> resultMap = new LinkedHashMap<>();

        // Add selected groups
        for (AppUserGroupRef g : selectedGroups) {
            // Selected groups go in first, so with includeAll they keep their selected and root
            // flags and the loop below does not replace them.
            AppUserGroupRefExt ext = new AppUserGroupRefExt(g);
            ext.setEnabled(isEnabled(g));
            ext.setSelected(true);
            ext.setRoot(true);
            resultMap.put(g.getId(), ext);
        }

        if (includeAll) {
            for (AppUserGroupRef g : getAllGroups()) {
                if (!resultMap.containsKey(g.getId())) {
                    AppUserGroupRefExt ext = new AppUserGroupRefExt(g);
                    ext.setEnabled(isEnabled(g));
                    ext.setSelected(false);
                    ext.setRoot(false);
                    resultMap.put(g.getId(), ext);
                }
            }
        }

        // 2. Build reverse dependency index
        // parentIndex: child -> parents
        Map<String, Set<String>> parentIndex = new HashMap<>();
        // Children are read from every known group, so one child id can collect several parents;
        // e.g. if A and B both list C, parentIndex maps C to {A, B}.
        for (AppUserGroupRef g : getAllGroups()) {
            for (AppUserGroupRef child : getChildren(g)) {
                parentIndex.computeIfAbsent(child.getId(), k -> new HashSet<>()).add(g.getId());
            }
        }


        // 3. Find root nodes of the selection
        Set<String> rootIds = new HashSet<>();
        // A selected id is a root unless it lies in the effective groups of some other selected
        // id; e.g. for selected {A, B} where A reaches B, only A is a root. With n selected ids
        // this makes up to n*(n-1) closure lookups.
        for (String id : selectedGroupIds) {
            boolean isChildOfAnotherSelected = false;
            for (String otherId : selectedGroupIds) {
                if (id.equals(otherId)) continue;

                Set<AppUserGroupRef> otherEffGroups = resolveEffectiveGroups(Set.of(new AppUserGroupRef(otherId, null)));
                if (otherEffGroups.stream().anyMatch(c -> c.getId().equals(id))) {
                    isChildOfAnotherSelected = true;
                    break;
                }
            }
            if (!isChildOfAnotherSelected) {
                rootIds.add(id);
            }
        }

        // 4. BFS from roots down through their children
        Queue<String> queue = new LinkedList<>(rootIds);
        // processed ensures each id is handled once, even when several parents queue it or it sits
        // on a cycle, so the walk ends.
        Set<String> processed = new HashSet<>();
        while (!queue.isEmpty()) {
            String currentId = queue.poll();
            // An id can be in the queue more than once; the later copies are dropped here.
            if (processed.contains(currentId)) continue;

            AppUserGroupRefExt currentExt = resultMap.get(currentId);
            // Groups reached only as descendants, neither selected nor added by includeAll, are
            // created unselected here. An id missing from allGroupsMap gets a ref with a null
            // name.
            if (currentExt == null) {
                AppUserGroupRef g = allGroupsMap.getOrDefault(currentId, new AppUserGroupRef(currentId, null));
                currentExt = new AppUserGroupRefExt(g);
                currentExt.setEnabled(isEnabled(g));
                currentExt.setSelected(false);
                currentExt.setRoot(false);
                resultMap.put(currentId, currentExt);
            }

            // Propagate state from parents
            Set<String> parents = parentIndex.getOrDefault(currentId, Collections.emptySet());
            // Parent flags are read as they stand when this child is dequeued. Parents that are
            // absent from resultMap are skipped.
            for (String parentId : parents) {
                AppUserGroupRefExt parentExt = resultMap.get(parentId);
                if (parentExt != null) {
                    if (parentExt.computeEnabled()) {
                        currentExt.setEnabledDependency(true);
                    }
                    if (parentExt.computeDisabled() && !currentExt.computeEnabled()) {
                        currentExt.setDisabledDependency(true);
                    }
                    if (parentExt.computeSelected() && !currentExt.computeDisabled()) {
                        currentExt.setSelectedDependency(true);
                    }
                }
            }

            processed.add(currentId);

            // Enqueue children
            for (AppUserGroupRef childRef : getChildren(new AppUserGroupRef(currentId, null))) {
                if (!processed.contains(childRef.getId())) {
                    queue.add(childRef.getId());
                }
            }
        }

        // 5. Sorting and Order
        List<AppUserGroupRefExt> sortedGroups = new ArrayList<>(resultMap.values());
        // Fills blank names from the registered group, which the name tie-break in the sort below
        // relies on.
        for (AppUserGroupRefExt g : sortedGroups) {
            AppUserGroupRef t = allGroupsMap.get(g.getId());
            if (t != null) {
                if (NStringUtils.isBlank(g.getName())) {
                    g.setName(t.getName());
                }
                if (NStringUtils.isBlank(g.getShortName())) {
                    g.setShortName(t.getShortName());
                }
                if (NStringUtils.isBlank(g.getLongName())) {
                    g.setLongName(t.getLongName());
                }
            }
        }
        // Ascending depth puts leaves (depth 0) first. Ties are broken by the names the entries
        // carry after blank names are filled in above.
        sortedGroups.sort((a, b) -> {
            int depthA = getDepth(a);
            int depthB = getDepth(b);
            if (depthA != depthB) return Integer.compare(depthA, depthB);
            return NStringUtils.strip(a.getName()).compareTo(NStringUtils.strip(b.getName()));
        });
        // Orders run from 1 to n over every group in the bundle, in sorted order.
        int order = 1;
        for (AppUserGroupRefExt g : sortedGroups) {
            g.setOrder(order++);
        }

        // 6. Permissions
        Map<String, AppUserPermissionRefExt> permMap = new LinkedHashMap<>();

        // Explicitly selected
        for (AppUserPermissionRef p : selectedPermissions) {
            // Selected permissions unknown to permDtoMap are left out of the bundle.
            AppUserPermissionDto pp = permDtoMap.get(p.getId());
            if (pp != null) {
                AppUserPermissionRefExt ext = new AppUserPermissionRefExt(pp);
                ext.setSelected(true);
                permMap.put(p.getId(), ext);
            }
        }

        // Permissions of selected groups
        for (AppUserGroupRefExt groupExt : resultMap.values()) {
            // Only the direct permissions of each group that computes as selected are added, not
            // permissions inherited through children. A permission that is already present is just
            // marked selected.
            if (groupExt.computeSelected()) {
                for (AppUserPermissionRef p : getDirectPermissions(groupExt)) {
                    AppUserPermissionRefExt ext = permMap.get(p.getId());
                    if (ext == null) {
                        AppUserPermissionDto pp = permDtoMap.get(p.getId());
                        if (pp != null) {
                            ext = new AppUserPermissionRefExt(pp);
                            permMap.put(p.getId(), ext);
                        }
                    }
                    if (ext != null) {
                        ext.setSelected(true);
                    }
                }
            }
        }

        // Add remaining permissions that have no module or belong to an enabled module
        if (includeAll) {
            // E.g. an enabled group named Module.sales puts sales into enabledModules; disabled
            // module groups contribute nothing.
            Set<String> enabledModules = getAllGroups().stream()
                    .filter(this::isEnabled)
                    .map(AppItemRef::getName) // Module groups are named "Module.<module>"
                    .filter(name -> name.startsWith("Module."))
                    .map(name -> name.substring("Module.".length()))
                    .collect(Collectors.toSet());

            // Remaining permissions are added unselected only when their module is blank or
            // enabled. allPermissions holds what the constructor received, which the builder
            // limits to registered permissions that some group references.
            for (AppUserPermissionDto p : getAllPermissions()) {
                if (!permMap.containsKey(p.getId())) {
                    String module = p.getModule();
                    if (NBlankable.isBlank(module) || enabledModules.contains(module)) {
                        AppUserPermissionRefExt ext = new AppUserPermissionRefExt(p);
                        ext.setSelected(false);
                        permMap.put(p.getId(), ext);
                    }
                }
            }
        }

        // Sort permissions
        List<AppUserPermissionRefExt> sortedPerms = new ArrayList<>(permMap.values());
        // Sorted by the permission's name, then numbered from 1 like the groups.
        sortedPerms.sort((a, b) -> a.getPermission().getName().compareTo(b.getPermission().getName()));
        order = 1;
        for (AppUserPermissionRefExt p : sortedPerms) {
            p.setOrder(order++);
        }

        AppUserGroupBundle bundle = new AppUserGroupBundle();
        bundle.setGroups(sortedGroups);
        bundle.setPermissions(sortedPerms);
        return bundle;
    }

}
