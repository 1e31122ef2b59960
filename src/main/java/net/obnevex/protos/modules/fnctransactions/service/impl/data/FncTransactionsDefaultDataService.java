/*
 * Seeds the module's default configuration. run reads the stored config value under module
 * FncTransactions and key config. It imports the default dataset for FncTransactionsConfigModel
 * only when that value is blank.
 */
package net.obnevex.protos.modules.fnctransactions.service.impl.data;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.model.DatasetSwitch;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionsConfigModel;
import net.obnevex.protos.modules.fnctransactions.service.api.FncTransactionsModule;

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

        FncTransactionsConfigModel moduleConfig = settings.findConfigValue(
                "FncTransactions","config", FncTransactionsConfigModel.class);
        // A blank result means no config is stored yet. A config that is already stored is kept,
        // and no import happens.
        if (NBlankable.isBlank(moduleConfig)) {
            importService.importEntityData(FncTransactionsConfigModel.class, DatasetSwitch.DEFAULT);
        }
    }

    @Override
    public String toString() {
        // The runnable prints as its simple class name, FncTransactionsDefaultDataService.
        return getClass().getSimpleName();
    }
}
