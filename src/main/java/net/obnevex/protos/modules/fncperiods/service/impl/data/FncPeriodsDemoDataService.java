/*
 * Runnable component tied to the FncPeriods module through @AppModuleDemo, holding the module
 * facade and the import service. Its toString returns the simple class name,
 * FncPeriodsDemoDataService.
 */
package net.obnevex.protos.modules.fncperiods.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.modules.fncperiods.service.api.FncPeriodsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleDemo(module = "FncPeriods")
public class FncPeriodsDemoDataService implements Runnable {

    @Autowired
    private FncPeriodsModule periods;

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
