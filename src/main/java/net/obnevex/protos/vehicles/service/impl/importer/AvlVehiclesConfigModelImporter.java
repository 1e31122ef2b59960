/*
 * Spring-managed importer for the vehicles configuration model: it loads the stored configuration
 * value from application settings, falls back to a new default instance when none exists, and
 * writes the value back only when its change tracker reports changes.
 */
package net.obnevex.protos.vehicles.service.impl.importer;

import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.util.ChangeTracker;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.vehicles.infra.model.AvlVehiclesConfigModel;
import net.obnevex.protos.vehicles.service.api.AvlVehiclesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AvlVehiclesConfigModelImporter extends DefaultAppEntityImporter {
    @Autowired
    private AvlVehiclesModule vehiclesModule;
    @Autowired
    private AppSettingsService settings;

    public AvlVehiclesConfigModelImporter() {
        // Registers the configuration model class with the base importer.
        super(AvlVehiclesConfigModel.class);
    }

    @Override
    protected boolean importData(Data data, AppImportContext context) {
        AppPrincipal principal = context.getPrincipal();
        ChangeTracker tracker = new ChangeTracker();
        // The same "Vehicles" and "config" key pair is used for the write below, so both calls
        // address one settings entry.
        AvlVehiclesConfigModel config = settings.findConfigValue("Vehicles", "config", AvlVehiclesConfigModel.class);
        // A null result means no stored value, so a default instance takes its place.
        if (config == null) {
            config = new AvlVehiclesConfigModel();
        }
        // The write is skipped unless the tracker reports changes.
        if (tracker.isSomeChanges()) {
            settings.updateConfigValue("Vehicles", "config", config);
        }
        // Returns true whether or not anything was written.
        return true;
    }
}
