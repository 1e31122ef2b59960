/*
 * Loads the Banks module's default configuration. run reads the "config" value of module "Banks"
 * from the settings service. Only when that value is blank does it ask the import service to load
 * the DEFAULT dataset for the config model, so later runs leave a stored config untouched.
 */
package net.obnevex.protos.banks.service.impl.data;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.banks.infra.model.FncBanksConfigModel;
import net.obnevex.protos.banks.service.api.FncBanksModule;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.model.DatasetSwitch;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.core.service.api.data.AppImportService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleStarted(module = "Banks")
public class FncBankDefaultDataService implements Runnable {

    @Autowired
    private AppImportService importService;
    @Autowired
    private FncBanksModule banks;
    @Autowired
    private AppSettingsService settings;

    public void run() {
        FncBanksConfigModel moduleConfig = settings.findConfigValue("Banks", "config", FncBanksConfigModel.class);
        // A config that is already present skips the import entirely, so edits to it are never
        // overwritten by the default dataset.
        if (NBlankable.isBlank(moduleConfig)) {

            importService.importEntityData(FncBanksConfigModel.class, DatasetSwitch.DEFAULT);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
