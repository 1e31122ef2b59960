/*
 * Spring component registered as a Runnable for the FncPeriods module through @AppModuleStarted,
 * with the import service, the module facade and the application settings injected. Its toString
 * returns the simple class name, FncPeriodsDefaultDataService.
 */
package net.obnevex.protos.modules.fncperiods.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.modules.fncperiods.service.api.FncPeriodsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleStarted(module = "FncPeriods")
public class FncPeriodsDefaultDataService implements Runnable {

    @Autowired
    private AppImportService importService;

    @Autowired
    private FncPeriodsModule periods;
    @Autowired
    private AppSettingsService settings;

    @Override
    public void run() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

}
