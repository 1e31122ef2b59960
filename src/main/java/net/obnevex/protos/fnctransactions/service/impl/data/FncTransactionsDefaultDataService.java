/*
 * Seeds the FncTransactions configuration. When run, it reads the stored "config" setting for the
 * module and, only if that value is blank, imports the default dataset for the config model, so an
 * existing configuration is left untouched on later runs.
 */
package net.obnevex.protos.fnctransactions.service.impl.data;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.model.DatasetSwitch;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.fnctransactions.infra.model.FncTransactionsConfigModel;
import net.obnevex.protos.fnctransactions.service.api.FncTransactionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleStarted(module = "FncTransactions")
public class FncTransactionsDefaultDataService implements Runnable {

    @Autowired
    private AppImportService importService;

    @Autowired
    private FncTransactionsModule FncTransactions;

    @Autowired
    private AppSettingsService settings;

    @Override
    public void run() {
        // This uses the same module and key pair that FncTransactionsConfigModuleService reads and
        // writes, so the check sees the same value.
        FncTransactionsConfigModel moduleConfig = settings.findConfigValue("FncTransactions", "config", FncTransactionsConfigModel.class);
        // import the default module configuration when none is stored yet
        if (NBlankable.isBlank(moduleConfig)) {
            importService.importEntityData(FncTransactionsConfigModel.class, DatasetSwitch.DEFAULT);
        }
    }

    @Override
    public String toString() {
        // The simple class name gives the runnable a short readable label.
        return getClass().getSimpleName();
    }
}
