/*
 * Runs when the Vehicles module starts and reads its "config" setting as an
 * AvlVehiclesConfigModel. It imports the default dataset for that model only when nothing usable
 * is stored, so once a config exists, later starts leave it alone.
 */
package net.obnevex.protos.vehicles.service.impl.data;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.model.DatasetSwitch;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.vehicles.infra.model.AvlVehiclesConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleStarted(module = "Vehicles")
public class AvlVehiclesDefaultDataService implements Runnable {

    @Autowired private AppImportService importService;
    @Autowired private AppSettingsService settings;

    @Override
    public void run() {
        AvlVehiclesConfigModel moduleConfig = settings.findConfigValue("Vehicles", "config", AvlVehiclesConfigModel.class);
        // The check uses NBlankable, so an absent value and a blank config both trigger the
        // import.
        if (NBlankable.isBlank(moduleConfig)) {
            importService.importEntityData(AvlVehiclesConfigModel.class, DatasetSwitch.DEFAULT);
        }
    }

    @Override
    public String toString() {
        // Returns only the simple class name, for example "AvlVehiclesDefaultDataService".
        return getClass().getSimpleName();
    }
}
