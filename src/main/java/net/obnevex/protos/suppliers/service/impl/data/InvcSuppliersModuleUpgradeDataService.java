/*
 * Spring component marked to run when the Suppliers module starts, as its upgrade-data step. Its
 * run method is where data migration for upgrades goes, with the suppliers and core modules
 * injected for that use.
 */
package net.obnevex.protos.suppliers.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.decorator.AppModuleUpgradeDataService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.suppliers.service.api.InvcSuppliersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@ForModule("Suppliers")
@AppModuleStarted
@AppModuleUpgradeDataService
public class InvcSuppliersModuleUpgradeDataService implements Runnable {
    @Autowired
    private InvcSuppliersModule module;
    @Autowired
    private AppCoreModule coreModule;

    @Override
    public void run() {
        //put here data migration code (for upgrade)
    }
}
