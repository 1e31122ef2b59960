/*
 * Guards user group changes and cleans up after a group is removed. Before an add, or before an
 * update that changes the name, it rejects blank names and names already held by another group of
 * the same tenant. After a hard or soft removal, it strips the removed group from the base groups
 * of each group that included it. It recomputes their effective groups and permissions through a
 * graph resolver built for the current principal's tenant. It also drops the group from the group
 * lists of each user that belonged to it.
 */
package net.obnevex.protos.users.service.impl.interceptor;

import java.util.List;
import java.util.Objects;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.service.api.security.AppUserGroupGraphResolverBuilder;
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

@AppEntityInterceptor(
        module = "Users",
        types = {AppUserGroup.class}
)
@Component
public class AppUserGroupValidationInterceptor {

    @Autowired
    private AppUserService userService;
    @Autowired
    private AppSecurityService securityService;
    @Autowired
    private AppUserBusinessInternal appUsersServiceExt;
    @Autowired
    private AppUserGroupService userGroupService;

    // Holds a group reference per thread; while the current thread has one set, onAfterRemove
    // returns at once and does no cleanup.
    private ThreadLocal<AppUserGroupRef> IN_BEFORE_UPDATE_GROUPS = new ThreadLocal<>();

    // Rejects a blank name and any name an existing group of the same tenant already uses; the
    // same name under another tenant passes.
    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.BEFORE_ADD
            }
    )
    public void onBeforeAdd(AppInterceptorEvent event) {
        AppUserGroup value = event.getUserValue();
        NAssert.requireNamedNonBlank(value.getName(),"name");
        List<AppUserGroup> groups = userGroupService.findUserGroupsByQuery(
                new AppUserGroupQuery().whereName().is(value.getName()).whereTenant(value.getTenant())
        );
        if(!groups.isEmpty()){
            throw new IllegalArgumentException("Group already exists");
        }

    }

    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.BEFORE_UPDATE
            }
    )
    public void onBeforeUpdate(AppInterceptorEvent event) {
        AppUserGroup value = event.getUserValue();
        String oldName = ((AppUserGroup)event.getPreviousValue()).getName();
        String newName = value.getName();
        NAssert.requireNamedNonBlank(newName,"name");
        // The lookup runs only when the name changes, so saving a group under its own name never
        // clashes. The id comparison also lets the group's own row through if it matches the new
        // name.
        if(!Objects.equals(oldName,newName)) {
            List<AppUserGroup> groups = userGroupService.findUserGroupsByQuery(
                    new AppUserGroupQuery().whereName().is(value.getName()).whereTenant(value.getTenant())
            );
            if (!groups.isEmpty() && groups.stream().anyMatch(x -> !Objects.equals(x.getId(), value.getId()))) {
                throw new IllegalArgumentException("Group already exists");
            }
        }
    }

    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.AFTER_HARD_REMOVE,
                    AppEntityInterceptorPhase.AFTER_SOFT_REMOVE
            }
    )
    public void onAfterRemove(AppInterceptorEvent event) {
        AppUserGroup value = event.getUserValue();
        AppUserGroupRef inBeforeUpdate = IN_BEFORE_UPDATE_GROUPS.get();
        if (inBeforeUpdate != null) {
            return;
        }
        // One builder serves the whole loop, and each updated group is registered back into it.
        // Groups handled later therefore resolve against the pruned base groups of those handled
        // earlier.
        AppUserGroupGraphResolverBuilder resolverBuilder = GlobalAppUserGroupGraphResolverBuilder.of(AppPrincipal.of().getTenant());
        resolverBuilder.build();
        for (AppUserGroup u : userGroupService.findUserGroupsByQuery(new AppUserGroupQuery().whereBaseGroups().include(value.toRef()).end())) {
            // The ref is removed before resolving, so effective groups and permissions are
            // computed from the pruned base set.
            u.getBaseGroups().remove(value.toRef());
            resolverBuilder.registerGroup(u.toDto());
            u.setEffectiveGroups(resolverBuilder.build().resolveEffectiveGroups(u.getBaseGroups()));
            u.setEffectivePermissions(resolverBuilder.build().resolveEffectivePermissions(u.getBaseGroups()));
            userGroupService.updateUserGroup(u);
        }
        // Users only lose the direct membership in this loop; no effective groups or permissions
        // are set on them here.
        for (AppUser u : userService.findUsersByQuery(new AppUserQuery().whereUserGroup().include(value.toRef()).end())) {
            u.getGroups().remove(value.toRef());
            userService.updateUser(u);
        }
    }
}
