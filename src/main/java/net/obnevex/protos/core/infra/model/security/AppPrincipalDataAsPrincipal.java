/*
 * Adapts an AppPrincipalData record to AbstractPrincipal: nearly every getter forwards to the
 * wrapped data, with getClient reading its client type and getUserGroups its groups. Connection
 * info does not come from the data but is built once per instance from the JVM default locale and
 * the fixed address 0.0.0.0. The principal always reports itself as neither anonymous nor system.
 * Members not overridden here are inherited from AbstractPrincipal.
 */
package net.obnevex.protos.core.infra.model.security;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.AppTenantInfo;

public class AppPrincipalDataAsPrincipal extends AbstractPrincipal {

    /**
     * Set once by the constructor and read without a null check, so a null data makes every
     * forwarding getter throw NullPointerException.
     */
    private final AppPrincipalData data;
    /**
     * The initializer runs at construction, so the locale captured is the default at that moment,
     * for example "en_US", and later changes to the default locale do not affect it.
     */
    private AppCallInfo info = new AppCallInfo(Locale.getDefault().toString(), "0.0.0.0");

    @Override
    public List<AppHomeInstitutionRef> getHomeInstitutions() {
        return data.getHomeInstitutions();
    }

    public AppPrincipalDataAsPrincipal(AppPrincipalData data) {
        this.data = data;
    }

    @Override
    public String getClient() {
        return data.getClientType();
    }

    @Override
    public String getRealm() {
        return data.getRealm();
    }

    @Override
    public AppTenantInfo getTenantInfo() {
        return data.getTenantInfo();
    }

    @Override
    public String getToken() {
        return data.getToken();
    }

    @Override
    public boolean isAdmin() {
        return data.isAdmin();
    }

    @Override
    public boolean isRoot() {
        return data.isRoot();
    }

    @Override
    public String getFirstName() {
        return data.getFirstName();
    }

    @Override
    public String getLastName() {
        return data.getLastName();
    }

    @Override
    public String getSmallIcon() {
        return data.getSmallIcon();
    }

    @Override
    public String getLargeIcon() {
        return data.getLargeIcon();
    }

    @Override
    public String getName() {
        return data.getName();
    }

    @Override
    public String getUserName() {
        return data.getUserName();
    }

    /**
     * Returns the same instance on every call; nothing is read from data.
     */
    @Override
    public AppCallInfo getConnexionInfo() {
        return info;
    }

    @Override
    public Set<AppUserGroupRef> getUserGroups() {
        return data.getGroups();
    }

    @Override
    public Set<AppUserPermissionRef> getPermissions() {
        return data.getPermissions();
    }

    @Override
    public AppUserRef getUser() {
        return data.getUser();
    }

    /**
     * Hard-coded, so a wrapped data record is never treated as anonymous, whatever its contents.
     */
    @Override
    public boolean isAnonymous() {
        return false;
    }

    /**
     * Likewise hard-coded: this adapter never counts as the system principal.
     */
    @Override
    public boolean isSystem() {
        return false;
    }

}
