/*
 * Loads the default dataset for the Locations module. The config model is imported on every run.
 * Default locations are imported only while no location exists, so a run after locations are
 * stored leaves them alone.
 */
package net.obnevex.protos.locations.service.impl.data;

import net.obnevex.protos.admin.service.api.AppLocationsModule;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.model.DatasetSwitch;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.locations.infra.entity.AppLocation;
import net.obnevex.protos.locations.infra.entity.query.AppLocationQuery;
import net.obnevex.protos.locations.infra.model.AppLocationsConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@AppModuleStarted(module = "Locations")
public class AppLocationsDefaultDataService implements Runnable {
    @Autowired
    @Lazy
    private AppImportService importService;
    @Autowired
    @Lazy
    private AppLocationsModule locationsModule;

    @Override
    public void run() {
        importService.importEntityData(AppLocationsConfigModel.class, DatasetSwitch.DEFAULT,false);
        // The query carries no conditions, so the emptiness check covers every stored location,
        // including those just imported by a previous run.
        if (locationsModule.isEmptyLocationsByQuery(new AppLocationQuery())) {
            importService.importEntityData(AppLocation.class, DatasetSwitch.DEFAULT,false);
        }
    }

    @Override
    public String toString() {
        // Returns only the simple class name, e.g. AppLocationsDefaultDataService, instead of
        // Object's name-and-hash form.
        return getClass().getSimpleName();
    }

}
