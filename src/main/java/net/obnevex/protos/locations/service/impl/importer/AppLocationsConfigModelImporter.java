/*
 * Imports the Locations module settings from a row. It loads the stored config, or starts a new
 * one if none is stored, and copies the row's locationTreeLevels into it through a ChangeTracker.
 * The config is written back to settings under "Locations"/"config" only when the tracker reports
 * a change. That is the same key pair that AppLocationsConfigModuleService reads and writes.
 */
package net.obnevex.protos.locations.service.impl.importer;

import net.obnevex.protos.admin.service.api.AppLocationsModule;
import net.obnevex.protos.core.infra.util.ChangeTracker;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.locations.infra.model.AppLocationsConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AppLocationsConfigModelImporter extends DefaultAppEntityImporter {

    @Autowired
    private AppLocationsModule locations;
    @Autowired
    private AppSettingsService settings;

    public AppLocationsConfigModelImporter() {
        super(AppLocationsConfigModel.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        ChangeTracker t = new ChangeTracker();
        AppLocationsConfigModel config = locations.findModuleConfig();
        // No stored config yet, so the row's values go into a fresh model.
        if (config == null) {
            config = new AppLocationsConfigModel();
        }
        // The value returned by t.set is stored, and the tracker records the assignment that
        // isSomeChanges checks below.
        config.setLocationTreeLevels(t.set(config.getLocationTreeLevels(), row.get(0, "locationTreeLevels").asStringArray()));
        // Re-importing identical levels leaves the stored settings untouched.
        if (t.isSomeChanges()) {
            settings.updateConfigValue("Locations", "config", config);
        }
        return true;
    }
}
