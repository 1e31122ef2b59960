package net.obnevex.protos.multitenancy.admin.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.service.api.data.AppImportService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * demo Data Service.
 * You can use it to write demo data.
 * The unit name : MultiTenancyAdmin
 */
@Component
@AppModuleDemo(module = "MultiTenancyAdmin")
public class AppTenantManagerDemoDataService implements Runnable {
    @Autowired
    private AppImportService importService;

    /**
     * Empty body, so running this writes no demo data.
     */
    @Override
    public void run() {
        //implement your demo data here
    }

    @Override
    public String toString() {
        // Simple class name only, without package or identity hash.
        return getClass().getSimpleName();
    }
}
