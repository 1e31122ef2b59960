/*
 * Wraps a principal to present a replacement user, with admin, root and system flags fixed at
 * construction, optional permission and group sets, and its own home-institution list. First and
 * last names, icons, token, tenant, client and realm still come from the wrapped principal. Call
 * info is taken from the wrapped principal at construction and can be replaced, as can the
 * permission set, through the chaining setters. isAnonymous is always false.
 */
package net.obnevex.protos.core.infra.security;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.AppTenantInfo;
import net.obnevex.protos.core.infra.model.security.AbstractPrincipal;
import net.obnevex.protos.core.infra.model.security.AppCallInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;

public class AppUserImpersonatePrincipal extends AbstractPrincipal {

    private final AppUserRef user;
    private final AppPrincipal impersonated;
    /**
     * Read once in the constructor; after that, only setConnexionInfo changes it.
     */
    private AppCallInfo info;
    /**
     * Null means the wrapped principal's permissions are used, unless admin is set.
     */
    private Set<AppUserPermissionRef> allowedPermissions;
    /**
     * Null means the wrapped principal's groups are used.
     */
    private final Set<AppUserGroupRef> userGroups;
    private final boolean admin;
    private final boolean root;
    private final boolean system;
    private final boolean preserveUser;
    /**
     * Stored as given, with no copy and no null handling, unlike the bootstrap principal.
     */
    private final List<AppHomeInstitutionRef> homeInstitutions;

    public AppUserImpersonatePrincipal(AppPrincipal impersonated, AppUserRef newUserRef, Set<AppUserPermissionRef> allowedPermissions, Set<AppUserGroupRef> userGroups, List<AppHomeInstitutionRef> homeInstitutions, boolean admin, boolean root, boolean preserveUser, boolean system) {
        this.impersonated = impersonated;
        this.user = newUserRef;
        this.allowedPermissions = allowedPermissions;
        this.userGroups = userGroups;
        this.admin = admin;
        this.root = root;
        // The only constructor line that dereferences impersonated, so a null impersonated fails
        // here.
        this.info=impersonated.getConnexionInfo();
        this.preserveUser = preserveUser;
        this.system=system;
        this.homeInstitutions=homeInstitutions;
    }

    @Override
    public List<AppHomeInstitutionRef> getHomeInstitutions() {
        return homeInstitutions;
    }

    @Override
    public AppCallInfo getConnexionInfo() {
        return info;
    }

    /**
     * Modifies this instance and returns it for chaining.
     */
    public AppUserImpersonatePrincipal setConnexionInfo(AppCallInfo info) {
        this.info = info;
        return this;
    }

    public AppUserImpersonatePrincipal setAllowedPermissions(Set<AppUserPermissionRef> allowedPermissions) {
        this.allowedPermissions = allowedPermissions;
        return this;
    }

    @Override
    public String getName() {
        // With preserveUser set, name, user name, user reference and the system flag come from the
        // wrapped principal and newUserRef is not used.
        if (preserveUser) {
            return impersonated.getName();
        }
        return user.getLongName();
    }

    @Override
    public String getFirstName() {
        return impersonated.getFirstName();
    }

    @Override
    public String getLastName() {
        return impersonated.getLastName();
    }

    @Override
    public String getSmallIcon() {
        return impersonated.getSmallIcon();
    }

    @Override
    public String getLargeIcon() {
        return impersonated.getLargeIcon();
    }

    @Override
    public String getUserName() {
        if (preserveUser) {
            return impersonated.getUserName();
        }
        return user.getName();
    }

    @Override
    public boolean isAdmin() {
        return admin;
    }

    /**
     * Ignores preserveUser, unlike isSystem, so root always comes from the constructor flag.
     */
    @Override
    public boolean isRoot() {
        return root;
    }

    @Override
    public boolean isSystem() {
        // With preserveUser set, the system constructor argument has no effect.
        if (preserveUser) {
            return impersonated.isSystem();
        }
        return system;
    }

    @Override
    public Set<AppUserPermissionRef> getPermissions() {
        // Order matters: admin wins first and returns an empty set, then a null allowedPermissions
        // falls back to the wrapped principal. Example: with admin false and allowedPermissions
        // null, the wrapped principal's permissions are returned.
        if (admin) {
            return Collections.emptySet();
        }
        if (allowedPermissions == null) {
            return impersonated.getPermissions();
        }
        return allowedPermissions;
    }

    @Override
    public AppUserRef getUser() {
        if (preserveUser) {
            return impersonated.getUser();
        }
        return user;
    }

    @Override
    public boolean isAnonymous() {
        return false;
    }

    @Override
    public Set<AppUserGroupRef> getUserGroups() {
        // An empty but non-null set is returned as is and does not fall back to the wrapped
        // principal's groups.
        if (userGroups == null) {
            return impersonated.getUserGroups();
        }
        return userGroups;
    }

    @Override
    public String getToken() {
        return impersonated.getToken();
    }

    @Override
    public AppTenantInfo getTenantInfo() {
        return impersonated.getTenantInfo();
    }

    @Override
    public String getClient() {
        return impersonated.getClient();
    }

    @Override
    public String getRealm() {
        return impersonated.getRealm();
    }
}
