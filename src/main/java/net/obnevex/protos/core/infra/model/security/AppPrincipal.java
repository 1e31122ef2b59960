/*
 * Exposes the current caller's identity and rights: tenant, token, client, realm, names, icons,
 * home institutions, groups, permissions, custom properties and flags such as admin, root,
 * anonymous and system. The static get() asks AppCurrentPrincipal for the principal in effect and
 * returns it wrapped in NOptional, and of() unwraps that result. The require methods take a
 * permission, group or module name and return nothing.
 */
package net.obnevex.protos.core.infra.model.security;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.AppTenantInfo;
import net.obnevex.protos.core.infra.security.AppCurrentPrincipal;

public interface AppPrincipal
{

    static NOptional<AppPrincipal> get() {
        return AppCurrentPrincipal.getPrincipal();
    }

    /**
     * Unwraps get() directly; when the absence of a principal must be handled, call get() and
     * inspect the NOptional instead.
     */
    static AppPrincipal of() {
        return get().get();
    }

    boolean isWithAdminGroup();

    AppTenantInfo getTenantInfo();

    String getTenant();

    String getToken();

    String getClient();

    String getRealm();

    boolean isPrivileged();

    boolean isAdmin();

    List<AppHomeInstitutionRef> getHomeInstitutions();

    boolean isRoot();

    String getFirstName();

    String getLastName();

    String getSmallIcon();

    String getLargeIcon();

    String getName();

    String getUserName();

    AppCallInfo getConnexionInfo();

    Set<AppUserGroupRef> getUserGroups();

    /**
     * One string argument that may name either a group or a role.
     */
    boolean containsUserGroup(String groupOrRole);

    Set<AppUserPermissionRef> getPermissions();

    AppUserRef getUser();

    boolean isAnonymous();

    boolean isSystem();

    /**
     * Builds an AppPermissionInfo for a named permission; the read and write variants below take
     * no name.
     */
    AppPermissionInfo asPermissionInfo(String permissionName);

    AppPermissionInfo asReadPermissionInfo();

    AppPermissionInfo asWritePermissionInfo();

    Map<String, String> getCustomProperties();

    void requireUserPermission(String perm);

    public void requireUserGroup(String group);

    public void requireModule(String module);
}
