/*
 * Keeps each user group's stored effective groups and permissions in step with its base groups,
 * and keeps users' group lists free of removed groups. Before a group is added, updated or
 * restored, the current tenant's group graph resolver recomputes that group's effective sets.
 * After the save, every other group is checked against the resolver, and a group is saved again,
 * along with its users, when its stored sets no longer match. A per-thread group reference is set
 * in the before-save hook and cleared by the after-save hook for the same group. While it is set,
 * the nested group saves made during that check skip the work of both hooks. The removal hooks
 * strip the group's ref from every user that holds it.
 */
package net.obnevex.protos.users.service.impl.interceptor;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.service.api.security.AppUserGroupGraphResolver;
import net.obnevex.protos.core.service.api.security.GlobalAppUserGroupGraphResolverBuilder;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.infra.query.AppUserGroupQuery;
import net.obnevex.protos.users.infra.query.AppUserQuery;
import net.obnevex.protos.users.service.impl.business.AppUserBusinessInternal;
import net.obnevex.protos.users.service.impl.entity.AppUserGroupService;
import net.obnevex.protos.users.service.impl.entity.AppUserService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "Users",types = AppUserGroup.class)
@Component
public class AppUserGroupInterceptor {
    @Autowired
    private AppUserService userService;
    @Autowired
    private AppSecurityService securityService;
    @Autowired
    private AppUserBusinessInternal appUsersServiceExt;
    @Autowired
    private AppUserGroupService userGroupService;
    /**
     * Holds the ref of the group whose save started the current chain on this thread. While it is
     * set, later before-save calls return at once. It is removed only in onAfterAddOrUpdate, when
     * the saved group's id matches the stored ref's id.
     */
    private ThreadLocal<AppUserGroupRef> IN_BEFORE_UPDATE_GROUPS = new ThreadLocal<>();

    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE, AppEntityInterceptorPhase.BEFORE_UNREMOVE}
    )
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        // A value here means this call is nested inside another group's save on the same thread,
        // such as the updateUserGroup call in onAfterAddOrUpdate, so the nested group is not
        // recomputed.
        AppUserGroupRef r = IN_BEFORE_UPDATE_GROUPS.get();
        if (r != null) {
            return;
        }
        AppUserGroup ug = (AppUserGroup) event.getUserValue();
        IN_BEFORE_UPDATE_GROUPS.set(ug.toRef());

        // The resolver is built fresh on each call for the current principal's tenant.
        AppUserGroupGraphResolver b = GlobalAppUserGroupGraphResolverBuilder.of(AppPrincipal.of().getTenant()).build();
        Set<AppUserGroupRef> bg = ug.getBaseGroups();
        // A null base-group set is replaced by an empty set on the entity itself, so both the
        // resolver and the saved entity see a non-null set.
        if (bg == null) {
            bg = new HashSet<>();
            ug.setBaseGroups(bg);
        }

        // Effective groups and permissions are derived from the base groups and stored on the entity
        // before it is saved.
        ug.setEffectiveGroups(b.resolveEffectiveGroups(bg));
        ug.setEffectivePermissions(b.resolveEffectivePermissions(bg));
    }

    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.BEFORE_HARD_REMOVE, AppEntityInterceptorPhase.BEFORE_SOFT_REMOVE}
    )
    public void onBeforeRemove(AppInterceptorEvent event) {
        AppUserGroup ug = (AppUserGroup) event.getUserValue();
        // Every user whose groups include this group loses that ref and is saved again before the
        // group itself is removed.
        for (AppUser u : userService.findUsersByQuery(new AppUserQuery().whereUserGroup().include(ug.toRef()).end())) {
            u.getGroups().remove(ug.toRef());
            userService.updateUser(u);
        }
    }

    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.AFTER_ADD, AppEntityInterceptorPhase.AFTER_UPDATE, AppEntityInterceptorPhase.AFTER_UNREMOVE}
    )
    public void onAfterAddOrUpdate(AppInterceptorEvent event) {
        AppUserGroup value = (AppUserGroup) event.getUserValue();
        AppUserGroupRef r = IN_BEFORE_UPDATE_GROUPS.get();
        if (r != null) {
            // Only the after-save event of the group recorded in the before-save hook runs the
            // check. The nested saves of other groups made below reach here with a different id
            // and do nothing.
            if (Objects.equals(r.getId(), value.getId())) {
                AppUserGroupGraphResolver b = GlobalAppUserGroupGraphResolverBuilder.of(AppPrincipal.of().getTenant()).build();
                //check if effective groups changed!!
                for (AppUserGroup g : userGroupService.findUserGroupsByQuery(new AppUserGroupQuery())) {
                    // The group just saved is skipped, because its effective sets were already
                    // computed in onBeforeAddOrUpdate.
                    if (Objects.equals(g.getId(), value.getId())) {
                        continue;
                    }
                    // storedBaseGroups holds g's stored effective-group set, so the comparison
                    // below is between the stored and the freshly resolved effective sets.
                    Set<AppUserGroupRef> storedBaseGroups = g.getEffectiveGroups();
                    Set<AppUserGroupRef> expectedBaseGroups = b.resolveEffectiveGroups(g.getBaseGroups());
                    Set<AppUserPermissionRef> storedPermissions = g.getEffectivePermissions();
                    Set<AppUserPermissionRef> expectedPermissions = b.resolveEffectivePermissions(g.getBaseGroups());
                    // A group is rewritten only when either set differs. For example, if g's
                    // stored effective permissions are {P1} but the resolver now returns {P1, P2}
                    // for g's base groups, g is given {P1, P2} and saved, and each of its members
                    // is saved again.
                    if (!Objects.equals(storedBaseGroups, expectedBaseGroups)
                            || !Objects.equals(storedPermissions, expectedPermissions)) {
                        g.setEffectiveGroups(expectedBaseGroups);
                        g.setEffectivePermissions(expectedPermissions);
                        userGroupService.updateUserGroup(g);
                        // Each member of g is passed to updateUser with no edits made here, after
                        // g's new effective sets have been saved.
                        for (AppUser u : userService.findUsersByQuery(new AppUserQuery().whereUserGroup().include(g.toRef()).end())) {
                            userService.updateUser(u);
                        }
                    }
                }
                // Clearing the marker ends the chain, so the next group save on this thread
                // recomputes again. The marker is not cleared when the ids differ.
                IN_BEFORE_UPDATE_GROUPS.remove();
            }
        }
    }

    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.AFTER_HARD_REMOVE, AppEntityInterceptorPhase.AFTER_SOFT_REMOVE}
    )
    public void onAfterRemove(AppInterceptorEvent event) {
        AppUserGroup value = (AppUserGroup) event.getUserValue();
        // Runs only when a group ref left by onBeforeAddOrUpdate is still set on this thread,
        // since the removal hooks never set it. When it runs, it repeats the member cleanup done
        // in onBeforeRemove.
        AppUserGroupRef r = IN_BEFORE_UPDATE_GROUPS.get();
        if (r == null) {
            return;
        }
        for (AppUser u : userService.findUsersByQuery(new AppUserQuery().whereUserGroup().include(value.toRef()).end())) {
            u.getGroups().remove(value.toRef());
            userService.updateUser(u);
        }
    }

}
