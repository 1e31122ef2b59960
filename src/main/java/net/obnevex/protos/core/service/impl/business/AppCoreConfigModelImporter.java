/*
 * Imports the Core module configuration from a data row. It loads the stored "Core"/"config"
 * value, or a new model when none is stored, and compares it with the row's
 * `queryResultLimitBounds`. It writes the model back through the settings service only when that
 * value differs.
 */
package net.obnevex.protos.core.service.impl.business;

import net.obnevex.protos.core.infra.model.AppCoreConfigModel;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AppCoreConfigModelImporter extends DefaultAppEntityImporter {
    @Autowired
    private AppSettingsService settingsService;

    public AppCoreConfigModelImporter() {
        super(AppCoreConfigModel.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        boolean someUpdates = false;
        AppCoreConfigModel config = settingsService.findConfigValue("Core", "config", AppCoreConfigModel.class);
        // With nothing stored yet, a fresh model is compared against the row. Any row value
        // different from the model's default therefore triggers a first save.
        if (config == null) {
            config = new AppCoreConfigModel();
        }
        int queryResultLimitBounds = row.get(0, "queryResultLimitBounds").asInt();
        if (queryResultLimitBounds != config.getQueryResultLimitBounds()) {
            config.setQueryResultLimitBounds(queryResultLimitBounds);
            someUpdates = true;
        }
        // When the value already matches, the store is not written. The method returns true in
        // both cases.
        if (someUpdates) {
            settingsService.updateConfigValue("Core", "config", config);
        }
        return true;
    }
}
