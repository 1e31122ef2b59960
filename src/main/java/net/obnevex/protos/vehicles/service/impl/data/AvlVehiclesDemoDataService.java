/*
 * Registered as the Vehicles demo-data hook, with the module and import service injected. Its run
 * method is empty, so invoking it loads no demo records and changes no state.
 */
package net.obnevex.protos.vehicles.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.vehicles.service.api.AvlVehiclesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleDemo(module = "Vehicles")
public class AvlVehiclesDemoDataService implements Runnable {

    @Autowired
    private AvlVehiclesModule banks;
    @Autowired
    private AppImportService importService;

    @Override
    public void run() {

    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
