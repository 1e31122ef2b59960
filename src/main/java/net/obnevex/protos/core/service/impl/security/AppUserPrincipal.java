/*
 * An authenticated user's principal, holding login, token, tenant, groups, permissions and admin
 * and root flags fixed at construction. Display fields such as names and icons can be changed
 * later through fluent setters. Several getters return fixed values or adjust what they hand out:
 * permissions default to an empty set, the tenant is handed out through copy, and the principal is
 * never anonymous or a system principal.
 */
package net.obnevex.protos.core.service.impl.security;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.AppTenantInfo;
import net.obnevex.protos.core.infra.model.security.AbstractPrincipal;
import net.obnevex.protos.core.infra.model.security.AppCallInfo;

class AppUserPrincipal extends AbstractPrincipal {
    private final AppUserRef user;
    private final String login;
    private final String token;
    private final AppCallInfo info;
    /**
     * Stored as given. getPermissions turns null into an empty set, while getUserGroups returns
     * the field unchanged.
     */
    private final Set<AppUserPermissionRef> allowedPermissions;
    private final Set<AppUserGroupRef> userGroups;
    private final boolean admin;
    private final boolean root;
    /**
     * These fields are not final, unlike the rest; the fluent setters below change them after
     * construction.
     */
    private String firstName;
    private String lastName;
    private String smallIcon;
    private String largeIcon;
    private String client;
    private String realm;
    private final AppTenantInfo tenant;
    private List<AppHomeInstitutionRef> homeInstitutions;

    /**
     * Every argument is stored by reference without copying. customProperties goes to the
     * superclass setter after all fields are set.
     */
    public AppUserPrincipal(
            AppCallInfo info,
            AppUserRef user,
            String login,
            Set<AppUserGroupRef> userGroups,
            Set<AppUserPermissionRef> allowedPermissions,
            String token, String client,
            String realm, String firstName, String lastName, String smallIcon, String largeIcon, AppTenantInfo tenant,
            boolean admin, boolean root
            , List<AppHomeInstitutionRef> homeInstitutions
            , Map<String, String> customProperties) {
        this.user = user;
        this.login = login;
        this.info = info;
        this.allowedPermissions = allowedPermissions;
        this.userGroups = userGroups;
        this.token = token;
        this.admin = admin;
        this.root = root;
        this.firstName = firstName;
        this.lastName = lastName;
        this.smallIcon = smallIcon;
        this.largeIcon = largeIcon;
        this.tenant = tenant;
        this.client = client;
        this.realm = realm;
        this.homeInstitutions = homeInstitutions;
        this.setCustomProperties(customProperties);
    }

    @Override
    public String getClient() {
        return client;
    }

    @Override
    public String getRealm() {
        return realm;
    }

    @Override
    public List<AppHomeInstitutionRef> getHomeInstitutions() {
        return homeInstitutions;
    }

    public boolean isRoot() {
        return root;
    }

    @Override
    public AppUserRef getUser() {
        return user;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Each setter returns this, so calls can be chained.
     */
    public AppUserPrincipal setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public String getLastName() {
        return lastName;
    }

    public AppUserPrincipal setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public String getSmallIcon() {
        return smallIcon;
    }

    public AppUserPrincipal setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public String getLargeIcon() {
        return largeIcon;
    }

    public AppUserPrincipal setLargeIcon(String largeIcon) {
        this.largeIcon = largeIcon;
        return this;
    }

    public String getToken() {
        return token;
    }

    /**
     * getName is the user ref's long name, while getUserName is the login given at construction,
     * so the two can differ.
     */
    @Override
    public String getName() {
        return user.getLongName();
    }

    @Override
    public String getUserName() {
        return login;
    }

    @Override
    public AppCallInfo getConnexionInfo() {
        return info;
    }

    public boolean isAdmin() {
        return admin;
    }

    @Override
    public Set<AppUserPermissionRef> getPermissions() {
        return allowedPermissions == null ? Collections.emptySet() : allowedPermissions;
    }

    /**
     * This principal is never anonymous and never a system principal, whatever its flags.
     */
    public boolean isAnonymous() {
        return false;
    }

    @Override
    public Set<AppUserGroupRef> getUserGroups() {
        return userGroups;
    }

    /**
     * Returns tenant.copy() on each call instead of the held instance, so a caller's changes to
     * the result do not reach this principal.
     */
    @Override
    public AppTenantInfo getTenantInfo() {
        return tenant.copy();
    }

    @Override
    public boolean isSystem() {
        return false;
    }
}
