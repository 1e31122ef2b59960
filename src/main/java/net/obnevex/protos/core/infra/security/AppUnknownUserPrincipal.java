/*
 * Represents a tenant-bound principal with no authority: not root, admin or system, and always
 * anonymous. It has empty permissions, groups and home institutions, and no token, client or
 * realm. Name and user name come from the user reference, while first and last names are both the
 * literal "anonymous". Call info is the same fixed value for every instance.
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

public class AppUnknownUserPrincipal extends AbstractPrincipal {

    private final AppCallInfo info = new AppCallInfo("en","0.0.0.0");
    private final AppUserRef user;
    private final AppTenantInfo tenant;

    /**
     * Builds a user reference whose four name fields all hold the given string, with null as the
     * last argument.
     */
    public AppUnknownUserPrincipal(String anonymous, AppTenantInfo tenant) {
        this(new AppUserRef(anonymous, anonymous, anonymous, anonymous, null), tenant);
    }

    /**
     * Neither argument is null-checked; a null tenant only fails when getTenantInfo calls copy on
     * it.
     */
    public AppUnknownUserPrincipal(AppUserRef user, AppTenantInfo tenant) {
        this.tenant = tenant;
        this.user = user;
    }

    @Override
    public List<AppHomeInstitutionRef> getHomeInstitutions() {
        return Collections.emptyList();
    }

    @Override
    public boolean isRoot() {
        return false;
    }

    @Override
    public String getClient() {
        return null;
    }

    @Override
    public String getRealm() {
        return null;
    }

    @Override
    public boolean isSystem() {
        return false;
    }

    @Override
    public AppTenantInfo getTenantInfo() {
        // Returns the result of tenant.copy() on each call, whereas the bootstrap principal
        // returns its stored tenant object.
        return tenant.copy();
    }

    @Override
    public String getName() {
        // getName reads the long name and getUserName reads the name; they differ only if the user
        // reference holds different values for the two.
        return user.getLongName();
    }

    @Override
    public String getUserName() {
        return user.getName();
    }

    @Override
    public AppCallInfo getConnexionInfo() {
        return info;
    }

    @Override
    public boolean isAdmin() {
        return false;
    }

    @Override
    public Set<AppUserPermissionRef> getPermissions() {
        return Collections.emptySet();
    }

    @Override
    public AppUserRef getUser() {
        return user;
    }

    @Override
    public boolean isAnonymous() {
        // True for every instance, including subclasses such as the anonymous principal.
        return true;
    }

    @Override
    public Set<AppUserGroupRef> getUserGroups() {
        return Collections.emptySet();
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public String getFirstName() {
        return "anonymous";
    }

    @Override
    public String getLastName() {
        return "anonymous";
    }

    @Override
    public String getSmallIcon() {
        return "";
    }

    @Override
    public String getLargeIcon() {
        return "";
    }
}
