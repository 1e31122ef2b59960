/*
 * Loads the FncPeriods "config" setting for an import row, starting from a new default model when
 * none is stored, and saves it back through the settings service only when its change tracker
 * reports changes.
 */
package net.obnevex.protos.modules.fncperiods.service.impl.importer;

import net.obnevex.protos.core.infra.util.ChangeTracker;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.modules.fncperiods.infra.model.FncPeriodsConfigModel;
import net.obnevex.protos.modules.fncperiods.service.api.FncPeriodsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class FncPeriodsConfigModelImporter extends DefaultAppEntityImporter {
    @Autowired
    private FncPeriodsModule periods;
    @Autowired
    private AppSettingsService settings;
    public FncPeriodsConfigModelImporter() {
        // Registers FncPeriodsConfigModel with the base importer as the type this importer
        // handles.
        super(FncPeriodsConfigModel.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        ChangeTracker t = new ChangeTracker();
        FncPeriodsConfigModel config=settings.findConfigValue("FncPeriods", "config", FncPeriodsConfigModel.class);
        // A missing setting becomes a fresh default model, so later steps never work on null.
        if(config==null){
            config = new FncPeriodsConfigModel();
        }
        // Skipping the write when nothing changed avoids rewriting an identical setting.
        if(t.isSomeChanges()){
            settings.updateConfigValue("FncPeriods", "config", config);
        }
        // Reports the row as handled whether or not the setting was saved.
        return true;
    }

}
