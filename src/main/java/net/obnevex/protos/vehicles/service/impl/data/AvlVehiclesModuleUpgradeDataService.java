/*
 * Registered for the Vehicles module as an upgrade-data service tied to module start, with the
 * module bean injected. Its run method has no body, so triggering it performs no upgrade work.
 */
package net.obnevex.protos.vehicles.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.decorator.AppModuleUpgradeDataService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.vehicles.service.api.AvlVehiclesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@ForModule("Vehicles")
@AppModuleStarted
@AppModuleUpgradeDataService
public class AvlVehiclesModuleUpgradeDataService implements Runnable {

    @Autowired
    AvlVehiclesModule banksModule;

    @Override
    public void run() {
    }
}
