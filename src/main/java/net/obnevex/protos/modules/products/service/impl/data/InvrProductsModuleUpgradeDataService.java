/*
 * A Products-module component flagged to run at module start as its upgrade-data step; its run()
 * body is empty, so starting the module makes no data changes through this class.
 */
package net.obnevex.protos.modules.products.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.decorator.AppModuleUpgradeDataService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.modules.products.service.api.InvrProductsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@ForModule("Products")
@AppModuleStarted
@AppModuleUpgradeDataService
public class InvrProductsModuleUpgradeDataService implements Runnable {

    @Autowired
    InvrProductsModule productsModule;

    @Override
    public void run() {
    }
}
