/*
 * Answers tenant questions for the rest of the application by delegating to the multi-tenancy
 * module, and always reports itself as multi-tenant. Listing and reload calls build a fresh
 * bootstrap principal each time. The main logic is detectTenant, which splits a login into user
 * name and tenant, fills a missing tenant from the default or from the single registered tenant,
 * and checks the result through resolveTenant. resolveTenant looks a value up as a domain before
 * trying it as an id, and throws when both fail.
 */
package net.obnevex.protos.multitenancy.service.impl.config;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NMsg;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.AppTenantInfo;
import net.obnevex.protos.core.infra.model.security.AppCallInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserData;
import net.obnevex.protos.core.infra.security.AppBootstrapPrincipal;
import net.obnevex.protos.core.service.api.security.AppUsernameData;
import net.obnevex.protos.core.service.api.tenant.AppTenantConfigInfo;
import net.obnevex.protos.core.service.spi.AppContextComponent;
import net.obnevex.protos.multitenancy.service.impl.AppMultiTenancyModuleImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class AppMultiTenantAppContextComponent implements AppContextComponent {


    @Autowired
    private AppMultiTenancyModuleImpl tenantManager;

    @Override
    public NOptional<AppTenantConfigInfo> findTenantConfigInfo(String tenantId) {
        return tenantManager.getTenantConfigInfoById(tenantId);
    }

    @Override
    public boolean isMultiTenant() {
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
        AppBootstrapPrincipal sysPrincipal = new AppBootstrapPrincipal();
        return tenantManager.findTenantInfos(sysPrincipal).stream().map(x -> x.getId()).collect(Collectors.toSet());
    }

    @Override
    public boolean isAdminUser(AppUserData user, String tenant) {
        // A root user also counts as an admin here; the tenant is expected to exist, since the
        // lookup result is taken with get.
        AppTenantConfigInfo appTenantConfigInfo = tenantManager.getTenantConfigInfoById(tenant).get();
        return appTenantConfigInfo.isAdminUser(user) || appTenantConfigInfo.isRootUser(user);
    }

    @Override
    public boolean isRootUser(AppUserData user, String tenant) {
        AppTenantConfigInfo appTenantConfigInfo = tenantManager.getTenantConfigInfoById(tenant).get();
        return appTenantConfigInfo.isRootUser(user);
    }

    @Override
    public NOptional<AppPrincipal> getInternalPrincipal(String tenant) {
        return tenantManager.getTenantConfigInfoById(tenant)
                .map(AppTenantConfigInfo::getInternalPrincipal)
                ;
    }

    @Override
    public AppUsernameData detectTenant(String username, AppCallInfo info, String defaultTenant) {
        AppBootstrapPrincipal sysPrincipal = new AppBootstrapPrincipal();
        // The tenant list is loaded before the login is parsed, though only the branch with
        // neither a login tenant nor a default uses it.
        List<AppTenantConfigInfo> tenants = tenantManager.getTenants(sysPrincipal);
        int tenantsCount = tenants.size();
        AppUsernameData appLoginAndTenant = AppUsernameData.of(username);
        if (NBlankable.isBlank(appLoginAndTenant.getUserName())) {
            throw new IllegalArgumentException("missing login : " + username);
        }
        if (NBlankable.isBlank(appLoginAndTenant.getTenantId())) {
            if (!NBlankable.isBlank(defaultTenant)) {
                AppTenantConfigInfo tenant = resolveTenant(defaultTenant);
                // The default is resolved as a domain or an id, but the resolved id must equal the
                // default exactly, so a default given as a domain is rejected unless it is also
                // that tenant's id.
                if (!NBlankable.isBlank(defaultTenant) && !defaultTenant.equals(tenant.getId())) {
                    throw new IllegalArgumentException("invalid tenant " + tenant + "<>" + defaultTenant);
                }
                appLoginAndTenant.setTenantId(tenant.getId());
            } else {
                // Without any tenant hint the login is accepted only when exactly one tenant
                // exists; for example "bob" with two registered tenants throws.
                if (tenantsCount != 1) {
                    throw new IllegalArgumentException("invalid login " + username);
                }
                AppTenantConfigInfo tenant = tenants.stream().findAny().get();
                appLoginAndTenant.setTenantId(tenant.getId());
            }
        } else {
            AppTenantConfigInfo tenant = resolveTenant(appLoginAndTenant.getTenantId());
            // A tenant named in the login must agree with a non-blank default; the stored tenant
            // id is the resolved id, even when the login named a domain.
            if (!NBlankable.isBlank(defaultTenant) && !defaultTenant.equals(tenant.getId())) {
                throw new IllegalArgumentException("invalid tenant " + tenant + "<>" + defaultTenant);
            }
            appLoginAndTenant.setTenantId(tenant.getId());
        }
        // Reached only after the tenant id has been set on every successful path.
        appLoginAndTenant.updateAbsoluteUsername();
        return appLoginAndTenant;
    }

    private AppTenantConfigInfo resolveTenant(String tenantId) {
        AppTenantConfigInfo tenant = null;
        // Domain lookup comes first, so a value that is one tenant's domain and another tenant's
        // id resolves to the domain owner.
        tenant = tenantManager.getTenantByDomain(tenantId).orNull();
        if (tenant == null) {
            tenant = tenantManager.getTenantConfigInfoById(tenantId).orNull();
        }
        if (tenant == null) {
            // Logs every registered tenant, one per line, before throwing.
            log.error(NMsg.ofC("invalid tenant %s. registered tenants are ", tenantId).toString());
            for (AppTenantInfo tenantsInfo : tenantManager.getTenantsInfos()) {
                log.error(NMsg.ofC("\t %s", tenantsInfo).toString());
            }
            throw new IllegalArgumentException("invalid tenant " + tenantId);
        }
        return tenant;
    }

    public List<AppTenantInfo> findTenantInfos() {
        return tenantManager.getTenantsInfos();
    }

    @Override
    public void reloadTenant(String tenantId) {
        AppBootstrapPrincipal sysPrincipal = new AppBootstrapPrincipal();
        tenantManager.reloadTenant(sysPrincipal, tenantId);
    }

    @Override
    public int getSupportLevel() {
        return 10;
    }

}
