/*
 * Wraps another principal and forwards each getter it overrides to it unchanged, so the wrapper
 * reports the same identity, flags, permissions, groups, tenant and home institutions. It also
 * defines equality, hash code and toString in terms of the wrapped principal, so two plain
 * wrappers of equal principals compare equal. Subclasses override selected getters, such as the
 * admin, root and system flags, and inherit the forwarding for everything else.
 */
package net.obnevex.protos.core.infra.security;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.AppTenantInfo;
import net.obnevex.protos.core.infra.model.security.AbstractPrincipal;
import net.obnevex.protos.core.infra.model.security.AppCallInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;

public class AppUserDelegatePrincipal extends AbstractPrincipal {

    /**
     * Not null-checked: with null, every forwarding getter throws NullPointerException, while
     * toString gives "null" and equals and hashCode still work.
     */
    private final AppPrincipal impersonated;

    public AppUserDelegatePrincipal(AppPrincipal impersonated) {
        this.impersonated = impersonated;
    }

    @Override
    public AppCallInfo getConnexionInfo() {
        return impersonated.getConnexionInfo();
    }

    @Override
    public String getName() {
        return impersonated.getName();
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
        // Forwards the wrapped principal's getUserName.
        return impersonated.getUserName();
    }

    @Override
    public boolean isAdmin() {
        return impersonated.isAdmin();
    }

    @Override
    public boolean isRoot() {
        return impersonated.isRoot();
    }

    @Override
    public boolean isSystem() {
        return impersonated.isSystem();
    }

    @Override
    public Set<AppUserPermissionRef> getPermissions() {
        return impersonated.getPermissions();
    }

    @Override
    public AppUserRef getUser() {
        return impersonated.getUser();
    }

    @Override
    public boolean isAnonymous() {
        return impersonated.isAnonymous();
    }

    @Override
    public Set<AppUserGroupRef> getUserGroups() {
        return impersonated.getUserGroups();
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
    public String toString() {
        // String.valueOf keeps toString from throwing when the wrapped principal is null.
        return String.valueOf(impersonated);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares getClass rather than using instanceof, so a subclass instance never equals a
        // plain delegate wrapping the same principal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppUserDelegatePrincipal that = (AppUserDelegatePrincipal) o;
        // Subclass fields are not compared: two AppUserImpersonateAdminPrincipal instances
        // wrapping equal principals compare equal whatever their flags.
        return Objects.equals(impersonated, that.impersonated);
    }

    @Override
    public List<AppHomeInstitutionRef> getHomeInstitutions() {
        return impersonated.getHomeInstitutions();
    }

    @Override
    public int hashCode() {
        // Hashes only the wrapped principal, matching equals, so equal wrappers get equal hash
        // codes.
        return Objects.hash(impersonated);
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
