/*
 * Registered as the Vehicles recover hook, with the core module, the Vehicles module, the
 * environment, the import service and the entity manager injected. Its run method is empty, so
 * recovery does nothing for this module.
 */
package net.obnevex.protos.vehicles.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleRecover;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.vehicles.service.api.AvlVehiclesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
@AppModuleRecover(module = "Vehicles")
public class AvlVehiclesRecoverDataService implements Runnable {

    @Autowired
    @Lazy
    private AppCoreModule core;
    @Autowired
    @Lazy
    private AvlVehiclesModule banks;
    @Autowired
    @Lazy
    private Environment env;

    @Autowired
    private AppImportService importService;

    @Autowired
    private AppEntityManager entityManager;

    @Override
    public void run() {
    }

}
