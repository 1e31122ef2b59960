/*
 * Represents a principal for a tenant that reports itself as system, root and admin, yet holds no
 * permissions, no user groups, no token, no client and no realm. Its name and user name are built
 * from the tenant id. Its user reference and call info are fixed values. The only state that can
 * change after construction is the home-institution list, which setHomeInstitutions replaces with
 * a fresh copy.
 */
package net.obnevex.protos.core.infra.security;

import java.util.ArrayList;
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

public class AppBootstrapPrincipal extends AbstractPrincipal {

    /**
     * The same user reference is returned by getUser whatever the tenant, unlike getName, which
     * includes the tenant id.
     */
    private final AppUserRef user = new AppUserRef("<bootstrap>", "<bootstrap>", "System Admin", "System Admin", null);
    private final AppCallInfo info = new AppCallInfo("en","0.0.0.0");
    private final AppTenantInfo tenant;
    private List<AppHomeInstitutionRef> homeInstitutions;

    /**
     * The no-argument form builds a global tenant from literal values and empty collections, and
     * starts with an empty home-institution list.
     */
    public AppBootstrapPrincipal() {
        this(new AppTenantInfo("default", "<global>", null, null, "ERP","ERP", Collections.emptySet(),
                Collections.emptyMap(), Collections.emptySet()), new ArrayList<>());
    }

    public AppBootstrapPrincipal(AppTenantInfo tenant, List<AppHomeInstitutionRef> homeInstitutions) {
        this.tenant = tenant;
        // Copies the list so later changes to the caller's list don't show here, and turns null
        // into an empty list, so getHomeInstitutions never returns null.
        this.homeInstitutions=homeInstitutions==null?new ArrayList<>():new ArrayList<>(homeInstitutions);
    }

    /**
     * Applies the same copy and null-to-empty rule as the constructor, and returns this for
     * chaining.
     */
    public AppBootstrapPrincipal setHomeInstitutions(List<AppHomeInstitutionRef> homeInstitutions) {
        this.homeInstitutions=homeInstitutions==null?new ArrayList<>():new ArrayList<>(homeInstitutions);
        return this;
    }

    @Override
    public List<AppHomeInstitutionRef> getHomeInstitutions() {
        // Returns the internal copy itself, so changes a caller makes to the returned list do
        // change this principal.
        return homeInstitutions;
    }

    @Override
    public String getName() {
        // Example: a tenant whose getId returns "t1" gives "<bootstrap-t1>".
        return "<bootstrap-" + tenant.getId() + ">";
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
    public AppTenantInfo getTenantInfo() {
        return tenant;
    }

    @Override
    public boolean isSystem() {
        return true;
    }

    @Override
    public boolean isRoot() {
        return true;
    }

    @Override
    public String getUserName() {
        // Builds from the tenant id, the same as getName.
        return "<bootstrap-" + tenant.getId() + ">";
    }

    @Override
    public AppCallInfo getConnexionInfo() {
        return info;
    }

    @Override
    public boolean isAdmin() {
        return true;
    }

    @Override
    public Set<AppUserPermissionRef> getPermissions() {
        // Returns an immutable empty set even though isAdmin, isRoot and isSystem are true;
        // getUserGroups likewise returns an immutable empty set.
        return Collections.emptySet();
    }

    @Override
    public AppUserRef getUser() {
        return user;
    }

    @Override
    public boolean isAnonymous() {
        return false;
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
        return "bootstrap";
    }

    @Override
    public String getLastName() {
        return "";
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
