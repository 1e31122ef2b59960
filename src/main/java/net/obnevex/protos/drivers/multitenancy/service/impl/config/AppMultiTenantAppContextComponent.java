/*
 * Adapts the multi-tenancy module to the application context contract by handing tenant lookups,
 * reloads and startup initialisation to the injected module. The main logic is in detectTenant,
 * which parses a username into a login and an optional tenant. It settles the tenant from the
 * username, from a default, or from the only registered tenant, and rejects combinations that
 * disagree. Tenant values are resolved by domain first and then by id through resolveTenant, which
 * logs and throws when neither lookup matches.
 */
package net.obnevex.protos.drivers.multitenancy.service.impl.config;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.AppTenantInfo;
import net.obnevex.protos.core.infra.model.security.AppCallInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserData;
import net.obnevex.protos.core.service.api.security.AppUsernameData;
import net.obnevex.protos.core.service.api.tenant.AppTenantConfigInfo;
import net.obnevex.protos.core.service.spi.AppContextComponent;
import net.obnevex.protos.drivers.multitenancy.service.impl.AppMultiTenancyModuleImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class AppMultiTenantAppContextComponent implements AppContextComponent {

    /**
     * Injected by Spring and used by every tenant-related method here, so it must be set before
     * any of them is called.
     */
    @Autowired
    private AppMultiTenancyModuleImpl tenantManager;

    @Override
    public void applicationStarted() {
        tenantManager.initService();
    }

    @Override
    public NOptional<AppTenantConfigInfo> findTenantConfigInfo(String tenantId) {
        return tenantManager.getTenantConfigInfoById(tenantId);
    }

    @Override
    public boolean isMultiTenant() {
        // Reported unconditionally, even when only one tenant, or none, is registered.
        return true;
    }

    @Override
    public NOptional<AppTenantInfo> findTenantInfoById(String tenantId) {
        return tenantManager.getTenantInfoById(tenantId);
    }

    @Override
    public NOptional<AppTenantInfo> findTenantInfoByDomain(String tenantDomain) {
        return tenantManager.getTenantInfoByDomain(tenantDomain);
    }

    @Override
    public Set<String> findAllTenantIds() {
        // Collecting into a set merges duplicate ids and drops the order the module returned them
        // in.
        return tenantManager.findTenantInfos().stream().map(x -> x.getId()).collect(Collectors.toSet());
    }

    @Override
    public boolean isAdminUser(AppUserData user, String tenant) {
        // The lookup is unwrapped with get() rather than mapped as in getInternalPrincipal, so an
        // unknown tenant is never answered with false.
        AppTenantConfigInfo appTenantConfigInfo = tenantManager.getTenantConfigInfoById(tenant).get();
        // A root user is also treated as an admin of the tenant.
        return appTenantConfigInfo.isAdminUser(user)||appTenantConfigInfo.isRootUser(user);
    }

    @Override
    public boolean isRootUser(AppUserData user, String tenant) {
        AppTenantConfigInfo appTenantConfigInfo = tenantManager.getTenantConfigInfoById(tenant).get();
        return appTenantConfigInfo.isRootUser(user);
    }

    @Override
    public NOptional<AppPrincipal> getInternalPrincipal(String tenant) {
        // An unknown tenant gives an empty optional here instead of failing.
        return tenantManager.getTenantConfigInfoById(tenant).map(AppTenantConfigInfo::getInternalPrincipal);
    }

    @Override
    public AppUsernameData detectTenant(String username, AppCallInfo info, String defaultTenant) {
        List<AppTenantConfigInfo> tenants = tenantManager.getTenants();
        int tenantsCount = tenants.size();
        // Parses the raw username into a login part and an optional tenant part; a blank login is
        // rejected before any tenant lookup happens.
        AppUsernameData appLoginAndTenant = AppUsernameData.of(username);
        if (NBlankable.isBlank(appLoginAndTenant.getUserName())) {
            throw new IllegalArgumentException("missing login : " + username);
        }
        if (NBlankable.isBlank(appLoginAndTenant.getTenantId())) {
            if (!NBlankable.isBlank(defaultTenant)) {
                // defaultTenant may match a domain, but the resolved tenant's id must equal it. A
                // domain that differs from the id is therefore rejected.
                AppTenantConfigInfo tenant = resolveTenant(defaultTenant);
                if (!NBlankable.isBlank(defaultTenant)) {
                    if (!defaultTenant.equals(tenant.getId())) {
                        throw new IllegalArgumentException("invalid tenant " + tenant + "<>" + defaultTenant);
                    }
                }
                // After the check above, the stored id equals defaultTenant.
                appLoginAndTenant.setTenantId(tenant.getId());
            } else {
                // With several tenants registered, or none, a login without a tenant cannot be
                // placed.
                if (tenantsCount != 1) {
                    throw new IllegalArgumentException("invalid login " + username);
                }
                // Example: with one tenant registered under id "t1", a username that names no
                // tenant and comes with a blank default is placed in "t1".
                AppTenantConfigInfo tenant = tenants.stream().findAny().get();
                appLoginAndTenant.setTenantId(tenant.getId());
            }
        } else {
            // Example: if the username names tenant t1 by its domain, a defaultTenant of "t1"
            // passes, but a defaultTenant equal to that domain fails, because the comparison uses
            // the resolved id.
            AppTenantConfigInfo tenant = resolveTenant(appLoginAndTenant.getTenantId());
            // An explicit tenant in the username must agree with defaultTenant whenever one is
            // given.
            if (!NBlankable.isBlank(defaultTenant)) {
                if (!defaultTenant.equals(tenant.getId())) {
                    throw new IllegalArgumentException("invalid tenant " + tenant + "<>" + defaultTenant);
                }
            }
            appLoginAndTenant.setTenantId(tenant.getId());
        }
        // Called only after the tenant id is settled, so the absolute username includes it.
        appLoginAndTenant.updateAbsoluteUsername();
        return appLoginAndTenant;
    }

    /**
     * Accepts either a domain or an id, and returns a non-null tenant or throws
     * IllegalArgumentException; both branches of detectTenant that start from a given value rely
     * on this.
     */
    private AppTenantConfigInfo resolveTenant(String tenantId) {
        // Domain lookup comes before id lookup, so a value that is one tenant's domain and another
        // tenant's id resolves to the domain owner.
        AppTenantConfigInfo tenant = tenantManager.getTenantByDomain(tenantId).orNull();
        if (tenant == null) {
            tenant = tenantManager.getTenantConfigInfoById(tenantId).orNull();
        }
        if (tenant == null) {
            // Before failing, logs every registered tenant to help diagnose the lookup.
            log.error(NMsg.ofC("invalid tenant %s. registered tenants are ", tenantId).toString());
            for (AppTenantInfo tenantsInfo : tenantManager.getTenantsInfos()) {
                log.error(NMsg.ofC("\t %s", tenantsInfo).toString());
            }
            throw new IllegalArgumentException("invalid tenant " + tenantId);
        }
        return tenant;
    }


    @Override
    public List<AppTenantInfo> findTenantInfos() {
        // Returns the module's tenant infos as a list, keeping whatever order and duplicates the
        // module gives, unlike findAllTenantIds.
        return tenantManager.getTenantsInfos();
    }

    @Override
    public void reloadTenant(String tenantId) {
        tenantManager.reloadTenant(tenantId);
    }

    @Override
    public int getSupportLevel() {
        // A fixed value that does not depend on how many tenants are registered.
        return 10;
    }
}
