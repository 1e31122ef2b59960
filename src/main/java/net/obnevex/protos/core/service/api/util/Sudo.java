/*
 * Static helpers that run a Runnable or Supplier under another principal by passing both to
 * AppCurrentPrincipal. User switches build a CreatePrincipalRequest and copy client, realm and
 * connection info from the current principal when one exists. They then ask AppSecurityService to
 * create the principal. Tenant and root switches instead take the tenant's internal principal from
 * AppContext. The privileged helpers wrap the current principal in an
 * AppUserImpersonateAdminPrincipal unless it is already privileged, and the global helpers use a
 * new AppBootstrapPrincipal when no principal is current.
 */
package net.obnevex.protos.core.service.api.util;

import java.time.Instant;
import java.util.function.Supplier;

import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.model.AppTenantInfo;
import net.obnevex.protos.core.infra.model.CreatePrincipalRequest;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.security.AppBootstrapPrincipal;
import net.obnevex.protos.core.infra.security.AppCurrentPrincipal;
import net.obnevex.protos.core.infra.security.AppUserImpersonateAdminPrincipal;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.security.AppSecurityService;

public class Sudo {
    /**
     * With no current principal the request carries only tenant, user name and time, leaving
     * client, realm and info unset.
     */
    public static <T> T callAsUser(String userName, String tenant, Supplier<T> r) {
        AppSecurityService auth = App.getBean(AppSecurityService.class).get();
        AppPrincipal principal = AppPrincipal.get().orNull();
        CreatePrincipalRequest ucpr = new CreatePrincipalRequest();
        ucpr.setTenant(tenant);
        ucpr.setUserName(userName);
        ucpr.setNow(Instant.now());
        if (principal != null) {
            ucpr.setClient(principal.getClient());
            ucpr.setRealm(principal.getRealm());
            ucpr.setInfo(principal.getConnexionInfo());
        }
        // The user is looked up in its own tenant, as a login does.
        AppPrincipal p = callAsTenant(tenant, () -> auth.createPrincipal(ucpr));
        return AppCurrentPrincipal.callAsPrincipal(p,r);
    }

    public static <T> T callAsPrincipal(AppPrincipal p, Supplier<T> r) {
        return AppCurrentPrincipal.callAsPrincipal(p,r);
    }
    /**
     * Same steps as callAsUser, for work that returns no result.
     */
    public static void runAsUser(String userName, String tenant, Runnable r) {
        AppSecurityService auth = App.getBean(AppSecurityService.class).get();
        CreatePrincipalRequest ucpr = new CreatePrincipalRequest();
        AppPrincipal principal = AppPrincipal.get().orNull();
        ucpr.setTenant(tenant);
        ucpr.setUserName(userName);
        ucpr.setNow(Instant.now());
        if (principal != null) {
            ucpr.setClient(principal.getClient());
            ucpr.setRealm(principal.getRealm());
            ucpr.setInfo(principal.getConnexionInfo());
        }
        AppPrincipal p = callAsTenant(tenant, () -> auth.createPrincipal(ucpr));
        AppCurrentPrincipal.runAsPrincipal(p,r);
    }

    public static void runAsPrincipal(AppPrincipal p, Runnable r) {
        AppCurrentPrincipal.runAsPrincipal(p,r);
    }

    /**
     * Takes the tenant from the current principal via AppPrincipal.of() instead of a parameter,
     * and calls createPrincipal in the current context rather than under callAsTenant.
     */
    public static void runAsUser(String userName, Runnable r) {
        AppSecurityService auth = App.getBean(AppSecurityService.class).get();
        CreatePrincipalRequest ucpr = new CreatePrincipalRequest();
        AppPrincipal principal = AppPrincipal.of();
        ucpr.setTenant(principal.getTenant());
        ucpr.setUserName(userName);
        ucpr.setClient(principal.getClient());
        ucpr.setRealm(principal.getRealm());
        ucpr.setInfo(principal.getConnexionInfo());
        ucpr.setNow(Instant.now());
        AppPrincipal p = auth.createPrincipal(ucpr);
        AppCurrentPrincipal.runAsPrincipal(p,r);
    }

    /**
     * An already privileged principal runs r directly with no switch; otherwise r runs as an
     * admin-impersonating principal built from the current one.
     */
    public static <T> T callPrivileged(Supplier<T> r) {
        AppPrincipal p = AppPrincipal.of();
        if(p.isPrivileged()){
            return r.get();
        }
        AppPrincipal other = new AppUserImpersonateAdminPrincipal(p, true, true, true);
        return AppCurrentPrincipal.callAsPrincipal(other,r);
    }

    /**
     * Calls get() on the internal-principal lookup without checking it first, so the tenant is
     * expected to have one.
     */
    public static <T> T callAsTenant(String tenant, Supplier<T> r) {
        AppPrincipal principal = App.getBean(AppContext.class).get().getInternalPrincipal(tenant).get();
        return AppCurrentPrincipal.callAsPrincipal(principal,r);
    }

    /**
     * Runs r once per tenant from findTenantInfosSupportingModule, each time as that tenant's
     * internal principal; runs are sequential and an exception from one stops the remaining
     * tenants.
     */
    public static void runForAllTenantsWithModule(String moduleId, Runnable r) {
        AppContext appContext = App.getBean(AppContext.class).get();
        for (AppTenantInfo tenant : appContext.findTenantInfosSupportingModule(moduleId)) {
            runAsRoot(tenant.getId(),r);
        }
    }

    /**
     * Same sequential loop, over every tenant returned by findTenantInfos.
     */
    public static void runForAllTenants(Runnable r) {
        AppContext appContext = App.getBean(AppContext.class).get();
        for (AppTenantInfo tenant : appContext.findTenantInfos()) {
            runAsRoot(tenant.getId(),r);
        }
    }

    /**
     * Uses the same internal tenant principal as callAsTenant, not a user looked up by name.
     */
    public static void runAsRoot(String tenant, Runnable r) {
        AppPrincipal principal = App.getBean(AppContext.class).get().getInternalPrincipal(tenant).get();
        AppCurrentPrincipal.runAsPrincipal(principal,r);
    }
    /**
     * The early return keeps r from running a second time when the caller is already privileged.
     */
    public static void runPrivileged(Runnable r) {
        AppPrincipal p = AppPrincipal.of();
        if(p.isPrivileged()){
            r.run();
            return;
        }
        AppPrincipal other = new AppUserImpersonateAdminPrincipal(p, true, true, true);
        AppCurrentPrincipal.runAsPrincipal(other,r);
    }

    public static AppPrincipal getPrincipal() {
        return AppPrincipal.of();
    }

    /**
     * When no principal is current, a new AppBootstrapPrincipal is created so the global call
     * always receives a principal.
     */
    public static <T> T callGlobal(Supplier<T> r) {
        AppPrincipal p = AppCurrentPrincipal.getPrincipal().orElseGet(AppBootstrapPrincipal::new);
        return AppCurrentPrincipal.callGlobal(p,r);
    }

    public static void runGlobal(Runnable r) {
        AppPrincipal p = AppCurrentPrincipal.getPrincipal().orElseGet(AppBootstrapPrincipal::new);
        AppCurrentPrincipal.runGlobal(p,r);
    }

    public static boolean isGlobalTenantContext() {
        return AppCurrentPrincipal.isGlobalTenantContext();
    }
}
