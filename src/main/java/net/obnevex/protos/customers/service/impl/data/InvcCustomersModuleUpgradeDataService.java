/*
 * Runnable registered for the Customers module as an upgrade-data service that runs once the
 * module has started. It injects the customers and core modules, but its run body is empty, so
 * running it changes no data.
 */
package net.obnevex.protos.customers.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.decorator.AppModuleUpgradeDataService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@ForModule("Customers")
@AppModuleStarted
@AppModuleUpgradeDataService
public class InvcCustomersModuleUpgradeDataService implements Runnable {
    @Autowired
    private InvcCustomersModule module;
    @Autowired
    private AppCoreModule coreModule;

    @Override
    public void run() {

    }

}
