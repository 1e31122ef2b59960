/*
 * Base principal that builds permission objects, privilege checks and access guards from the user,
 * groups, permissions and tenant accessors it leaves to subclasses. Each require method returns
 * quietly when its bypass applies or the requested name is blank, and otherwise throws
 * AppSecurityException unless a name matches. Admin group membership is worked out once and cached
 * in withAdminGroup.
 */
package net.obnevex.protos.core.infra.model.security;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.util.AppSecurityException;

public abstract class AbstractPrincipal implements AppPrincipal {

    private Map<String, String> customProperties;
    /**
     * Null means not yet computed; isWithAdminGroup fills it on first use, and subclasses can
     * reset it to null to force a recount.
     */
    protected Boolean withAdminGroup;

    @Override
    public AppPermissionInfo asPermissionInfo(String name) {
        // The user set holds only this principal's user, null groups become an empty set, and all
        // stays null, so the permission is not granted to everyone.
        return new AppPermissionInfo(
                name,
                Collections.singleton(getUser()),
                getUserGroups() == null ? Collections.emptySet() : getUserGroups(),
                null
        );
    }

    @Override
    public boolean isPrivileged() {
        return isAdmin() || isRoot() || isSystem();
    }

    @Override
    public boolean isWithAdminGroup() {
        // The group name must equal "Admin" exactly, case included, and the answer is kept for
        // later calls even if the groups change.
        if (withAdminGroup == null) {
            withAdminGroup =
                    getUserGroups().stream().filter(x -> x.getName().equals("Admin")).findFirst().orElse(null) != null;
        }
        return withAdminGroup;
    }

    @Override
    public boolean containsUserGroup(String idOrName) {
        if (idOrName != null) {
            Set<AppUserGroupRef> userGroups = getUserGroups();
            if (userGroups != null) {
                for (AppUserGroupRef userGroup : userGroups) {
                    // A group matches when either its id or its name equals the argument, so one
                    // string can name a group either way.
                    if (Objects.equals(userGroup.getId(), idOrName) | Objects.equals(userGroup.getName(), idOrName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public AppPermissionInfo asReadPermissionInfo() {
        return asPermissionInfo(AppPermissionInfo.READ);
    }

    @Override
    public AppPermissionInfo asWritePermissionInfo() {
        return asPermissionInfo(AppPermissionInfo.WRITE);
    }

    @Override
    public String getTenant() {
        return getTenantInfo().getId();
    }

    @Override
    public Map<String, String> getCustomProperties() {
        return customProperties;
    }

    public AbstractPrincipal setCustomProperties(Map<String, String> customProperties) {
        this.customProperties = customProperties;
        return this;
    }

    @Override
    public String toString() {
        AppUserRef user = getUser();
        // Missing parts show as "?", for example a user named admin with a blank tenant gives
        // "admin@?".
        String tenant = getTenant();
        return NStringUtils.firstNonBlank(user == null ? null : user.getName(), "?")
                + "@" + NStringUtils.firstNonBlank(tenant, "?");
    }

    @Override
    public void requireUserPermission(String permission) {
        // Admin, root or system principals pass every permission check, and a blank permission is
        // always met.
        if (isPrivileged()) {
            return;
        }
        if (NBlankable.isBlank(permission)) {
            return;//do nothing
        }
        if (getPermissions().stream().anyMatch(x -> permission.equals(x.getName()))) {
            return;
        }
        throw new AppSecurityException(
                "Required permission " + permission + "MISSING_PERMISSION"
        );
    }

    @Override
    public void requireUserGroup(String groupName) {
        // Unlike requireUserPermission, a principal that is only a system principal gets no bypass
        // here.
        if (isAdmin() || isRoot()) {
            return;
        }
        if (NBlankable.isBlank(groupName)) {
            return;//do nothing
        }
        if (getUserGroups().stream().anyMatch(x -> groupName.equals(x.getName()))) {
            return;
        }
        throw new AppSecurityException(
                "Required user group " + groupName + "MISSING_PERMISSION"
        );
    }

    @Override
    public void requireModule(String module) {
        if (NBlankable.isBlank(module)) {
            return;//do nothing
        }
        // No privilege bypass applies: the module must be listed by name among the tenant's
        // modules.
        if (getTenantInfo().getModules().stream().anyMatch(x -> module.equals(x.getName()))) {
            return;
        }
        throw new AppSecurityException(
                "Required module " + module + "MISSING_PERMISSION"
        );
    }

}
