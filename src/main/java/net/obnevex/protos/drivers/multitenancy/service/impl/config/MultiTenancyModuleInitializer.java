/*
 * A Spring component registers itself as a module initializer with id "AppTenantManager" and
 * support level 10. When run, it reloads every tenant configuration through the multitenancy
 * module.
 */
package net.obnevex.protos.drivers.multitenancy.service.impl.config;

import lombok.extern.java.Log;

import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.service.api.module.AppModuleInitializer;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.drivers.multitenancy.service.impl.AppMultiTenancyModuleImpl;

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
        // The reload is wrapped in Sudo.runGlobal rather than called directly on the tenant
        // manager.
        Sudo.runGlobal(() -> tenantManager.reloadAllTenantConfigs());
    }
}
