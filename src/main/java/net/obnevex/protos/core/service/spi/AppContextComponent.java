/*
 * Declares the tenant context contract: a startup hook, tenant configuration and tenant info
 * lookups by id or by domain, listing and reloading tenants, support level and multi-tenant mode,
 * and per-tenant admin, root and internal principal checks. Single lookups return NOptional rather
 * than a bare value, so callers must handle the empty case.
 */
package net.obnevex.protos.core.service.spi;

import java.util.List;
import java.util.Set;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.AppTenantInfo;
import net.obnevex.protos.core.infra.model.security.AppCallInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserData;
import net.obnevex.protos.core.service.api.security.AppUsernameData;
import net.obnevex.protos.core.service.api.tenant.AppTenantConfigInfo;

public interface AppContextComponent {

    void applicationStarted();
    NOptional<AppTenantConfigInfo> findTenantConfigInfo(String tenant);

    NOptional<AppTenantInfo> findTenantInfoById(String tenant);

    NOptional<AppTenantInfo> findTenantInfoByDomain(String domain);

    Set<String> findAllTenantIds();
    void reloadTenant(String tenantId);

    int getSupportLevel();
    boolean isMultiTenant();

    /**
     * Works out the tenant and user name data from the raw user name, the call info and the
     * request path together.
     */
    AppUsernameData detectTenant(String userName, AppCallInfo appCallInfo,String path);

    boolean isAdminUser(AppUserData user, String tenantId);
    boolean isRootUser(AppUserData user, String tenantId);

    NOptional<AppPrincipal> getInternalPrincipal(String tenantId);

    List<AppTenantInfo> findTenantInfos();
}
