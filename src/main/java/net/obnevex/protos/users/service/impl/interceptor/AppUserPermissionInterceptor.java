/*
 * Before a permission is hard or soft removed, detaches it from every user group that lists it and
 * saves each such group. This keeps groups from holding references to the removed permission.
 */
package net.obnevex.protos.users.service.impl.interceptor;

import java.util.List;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.infra.entity.AppUserPermission;
import net.obnevex.protos.users.infra.query.AppUserGroupQuery;
import net.obnevex.protos.users.service.impl.entity.AppUserGroupService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(
        module = "Users",
        types = {AppUserPermission.class}
)
@Component
public class AppUserPermissionInterceptor {

    @Autowired
    private AppUserGroupService userGroupService;

    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.BEFORE_HARD_REMOVE,
                    AppEntityInterceptorPhase.BEFORE_SOFT_REMOVE
            }
    )
    public void onBeforeRemove(AppInterceptorEvent event) {
        AppUserPermission value = event.getUserValue();
        // Selects, through includeLast, the groups whose permissions contain this permission's
        // reference.
        List<AppUserGroup> groups = userGroupService.findUserGroupsByQuery(
                new AppUserGroupQuery().whereUserPermissions().includeLast(value.toRef())
        );
        for (AppUserGroup g : groups) {
            // Only each group's own permission set changes; effective permissions of groups or
            // users are not recalculated here.
            g.getPermissions().remove(value.toRef());
            userGroupService.updateUserGroup(g);
        }
    }


}
