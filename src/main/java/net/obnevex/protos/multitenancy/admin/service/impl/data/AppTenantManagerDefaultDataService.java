/*
 * A Spring component marked AppModuleStarted for the MultiTenancyAdmin module, implemented as a
 * Runnable whose run body is empty, so it adds no default data yet.
 */
package net.obnevex.protos.multitenancy.admin.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * Default Data Service.
 * The unit name : MultiTenancyAdmin
 */
@Component
@AppModuleStarted(module = "MultiTenancyAdmin")
public class AppTenantManagerDefaultDataService implements Runnable {
    /**
     * With Lazy, Spring injects a proxy here and resolves the real bean on first use.
     */
    @Autowired
    @Lazy
    private AppCoreModule core;
    @Autowired
    @Lazy
    private Environment env;
    @Autowired
    private AppImportService importService;

    @Override
    public void run() {
        //implement your default data here
    }

    @Override
    public String toString() {
        // Gives the bare class name, such as AppTenantManagerDefaultDataService, without the
        // package.
        return getClass().getSimpleName();
    }
}
