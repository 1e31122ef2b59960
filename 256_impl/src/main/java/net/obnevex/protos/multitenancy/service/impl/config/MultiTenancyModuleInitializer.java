/*
 * Module initializer that, when run, asks the multi-tenancy module to reload all tenant
 * configurations.
 */
package net.obnevex.protos.multitenancy.service.impl.config;

import lombok.extern.java.Log;

import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.security.AppBootstrapPrincipal;
import net.obnevex.protos.core.service.api.module.AppModuleInitializer;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.multitenancy.service.impl.AppMultiTenancyModuleImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
@Log
public class MultiTenancyModuleInitializer implements AppModuleInitializer {
    @Autowired
    private AppMultiTenancyModuleImpl tenantManager;
    @Autowired
    private Environment environment;
    @Autowired
    private App app;

    @Override
    public String id() {
        return "AppTenantManager";
    }

    @Override
    public int getSupportLevel() {
        return 10;
    }

    @Override
    public void run() {
        // The reload runs inside a global sudo scope held by a new bootstrap principal, while
        // reloadAllTenantConfigs itself receives the principal built by AppPrincipal.of().
        Sudo.runWithGlobal(new AppBootstrapPrincipal(), () -> {
            tenantManager.reloadAllTenantConfigs(AppPrincipal.of());
        });
    }
}
