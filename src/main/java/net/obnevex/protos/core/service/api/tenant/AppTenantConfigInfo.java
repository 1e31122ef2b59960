/*
 * Declares the accessors a tenant configuration exposes. These cover its id, names and icons,
 * owning application and family, database and dataset, and its domains. They also cover the
 * enabled and demo flags, module descriptors with lookup by id, the subscription window, disabled
 * capabilities and free-form properties. Checks classify a user as main admin, admin or root, and
 * admin and root details are returned as separate records. No setters are declared, and
 * toTenantInfo converts the configuration into the AppTenantInfo model.
 */
package net.obnevex.protos.core.service.api.tenant;

import java.time.Instant;
import java.util.Map;
import java.util.Set;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.AppTenantInfo;
import net.obnevex.protos.core.infra.model.security.AdminUserInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserData;
import net.obnevex.protos.core.infra.model.security.RootUserInfo;
import net.obnevex.protos.core.service.api.module.AppTenantModuleDescriptor;

public interface AppTenantConfigInfo {
    public AppPrincipal getInternalPrincipal();

    String getId();

    String getName();

    String getIcon();

    String getDarkIcon();

    String getAppId();

    String getAppName();

    String getAppFamily();
    String getDatabase();
    String getDataset();

    public String getDomain();

    Set<String> getDomains();

    public boolean isEnabled() ;
    public boolean isDemo() ;

    public Set<AppTenantModuleDescriptor> getModules();
    /**
     * An unknown module id is expressed through the NOptional result, so callers handle absence
     * through that optional.
     */
    public NOptional<AppTenantModuleDescriptor> getModule(String id) ;
    public Instant getSubscriptionStartDate();
    public Instant getSubscriptionEndDate();

    public AppTenantInfo toTenantInfo();
    public boolean isMainAdminUser(AppUserData user);
    public boolean isAdminUser(AppUserData user);
    public boolean isRootUser(AppUserData user);

    public Set<String> getDisabledCapabilities();
    public Map<String,String> getProperties();

    AdminUserInfo getAdmin();

    RootUserInfo getRoot();
}
