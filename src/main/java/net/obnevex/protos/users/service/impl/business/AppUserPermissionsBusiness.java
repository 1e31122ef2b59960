package net.obnevex.protos.users.service.impl.business;

import java.util.Arrays;
import java.util.HashSet;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.service.impl.entity.AppUserGroupService;
import net.obnevex.protos.users.service.impl.entity.AppUserPermissionService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Group set-up for the modules' default data: a named group with its base groups and permissions.
 */
@ForModule("Users")
@Service
@AppBusiness
public class AppUserPermissionsBusiness {

    @Autowired
    private AppUserGroupService userGroupService;
    @Autowired
    private AppUserPermissionService userPermissionService;

    /**
     * Finds the group by name, or creates it, and adds to it the base groups and permissions named
     * that it lacks. Those must exist already. The group is saved only when something was added, so
     * a repeated start changes nothing.
     */
    public NCreated<AppUserGroup> findOrCreateUserGroup(String name, String[] children, String[] permissions) {
        NCreated<AppUserGroup> created = userGroupService.findOrCreateUserGroupByName(name);
        AppUserGroup group = created.get();
        if (group.getBaseGroups() == null) {
            group.setBaseGroups(new HashSet<>());
        }
        if (group.getPermissions() == null) {
            group.setPermissions(new HashSet<>());
        }
        boolean changed = false;
        for (String child : children) {
            changed |= group.getBaseGroups().add(userGroupService.findUserGroupByName(child).get().toRef());
        }
        for (String permission : permissions) {
            changed |= group.getPermissions().add(userPermissionService.findUserPermissionByName(permission).get().toRef());
        }
        if (changed) {
            userGroupService.updateUserGroup(group);
        }
        return created;
    }
}
