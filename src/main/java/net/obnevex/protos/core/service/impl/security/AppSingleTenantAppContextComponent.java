/*
 * Serves the application context for a single tenant, so every tenant lookup is answered from one
 * injected tenant config. Id, domain and tenant arguments are ignored by the lookups.
 * `detectTenant` is the exception: it validates that the username's tenant and any default tenant
 * match that single id, and rejects anything else. `reloadTenant` reinitializes modules as root
 * under the `NO_TENANT` name.
 */
package net.obnevex.protos.core.service.impl.security;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.model.AppTenantInfo;
import net.obnevex.protos.core.infra.model.security.AppCallInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserData;
import net.obnevex.protos.core.service.api.AppModuleManager;
import net.obnevex.protos.core.service.api.security.AppUsernameData;
import net.obnevex.protos.core.service.api.tenant.AppTenantConfigInfo;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.service.spi.AppContextComponent;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class AppSingleTenantAppContextComponent implements AppContextComponent {
    public static final String NO_TENANT="default";
    @Lazy
    @Autowired private AppSingleTenantAppTenantConfigInfo singleTenantAppTenantConfigInfo;
    @Lazy
    @Autowired private AppModuleManager moduleManager;

    @Override
    public void applicationStarted() {
        singleTenantAppTenantConfigInfo.applicationStarted();
    }

    @Override
    public int getSupportLevel() {
        return 1;
    }

    @Override
    public Set<String> findAllTenantIds() {
        // The set always holds exactly one id, the configured tenant's.
        return Set.of(singleTenantAppTenantConfigInfo.getId());
    }

    @Override
    public NOptional<AppTenantConfigInfo> findTenantConfigInfo(String tenantId) {
        // The requested id is not checked. Any id, even an unknown one, yields the single config.
        return NOptional.of(singleTenantAppTenantConfigInfo);
    }

    @Override
    public boolean isMultiTenant() {
        return false;
    }

    @Override
    public NOptional<AppTenantInfo> findTenantInfoById(String tenantId) {
        return NOptional.of(singleTenantAppTenantConfigInfo.toTenantInfo());
    }

    @Override
    public NOptional<AppTenantInfo> findTenantInfoByDomain(String tenantDomain) {
        return NOptional.of(singleTenantAppTenantConfigInfo.toTenantInfo());
    }

    @Override
    public boolean isAdminUser(AppUserData user, String tenant) {
        return singleTenantAppTenantConfigInfo.isAdminUser(user);
    }

    @Override
    public boolean isRootUser(AppUserData user, String tenant) {
        return singleTenantAppTenantConfigInfo.isRootUser(user);
    }

    @Override
    public List<AppTenantInfo> findTenantInfos() {
        // Wrapped in a new `ArrayList` so callers receive a modifiable one-element list.
        return new ArrayList<>(Arrays.asList(singleTenantAppTenantConfigInfo.toTenantInfo()));
    }

    @Override
    public NOptional<AppPrincipal> getInternalPrincipal(String tenant) {
        return NOptional.of(singleTenantAppTenantConfigInfo.getInternalPrincipal());
    }

    @Override
    public AppUsernameData detectTenant(String username, AppCallInfo info, String defaultTenant) {
        // A blank username is rejected before any tenant logic runs.
        NAssert.requireNamedNonBlank(username, "username");
        String currentTenantId = singleTenantAppTenantConfigInfo.getId();
        if (!NBlankable.isBlank(defaultTenant)) {
            // Validates a supplied default tenant early. A value other than the single id throws
            // before the username is parsed.
            resolveTenant(defaultTenant);
        }

        AppUsernameData appLoginAndTenant = AppUsernameData.of(username);
        if (NBlankable.isBlank(appLoginAndTenant.getUserName())) {
            throw new IllegalArgumentException("missing login : " + username);
        }
        // A username without a tenant part is bound to the single tenant. The absolute username is
        // then rebuilt so it includes that id.
        if (NBlankable.isBlank(appLoginAndTenant.getTenantId())) {
            appLoginAndTenant.setTenantId(currentTenantId);
            appLoginAndTenant.updateAbsoluteUsername();
        }
        AppTenantConfigInfo tenant = resolveTenant(appLoginAndTenant.getTenantId());
        // After stripping, the default tenant must equal the resolved tenant's id, otherwise the
        // call fails.
        if (!NBlankable.isBlank(defaultTenant) && !NStringUtils.strip(defaultTenant).equals(tenant.getId())) {
            throw new IllegalArgumentException("invalid tenant "+tenant+"<>"+defaultTenant);
        }
        return appLoginAndTenant;
    }

    private AppTenantConfigInfo resolveTenant(String tenantId) {
        // The id is stripped before comparing, so surrounding whitespace is tolerated. Any other
        // value throws.
        if (NStringUtils.strip(tenantId).equals(singleTenantAppTenantConfigInfo.getId())) {
            return singleTenantAppTenantConfigInfo;
        }
        throw new IllegalArgumentException("invalid tenant " + tenantId);
    }


    @Override
    public void reloadTenant(String tenant) {
        // Module initialization runs with root privileges under the `NO_TENANT` name, whatever
        // tenant name is passed in.
        Sudo.runAsRoot(NO_TENANT, () -> {
            moduleManager.initializeTenant();
        });
    }
}
