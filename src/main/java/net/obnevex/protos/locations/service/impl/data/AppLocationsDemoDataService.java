/*
 * Imports the demo data for the Locations module: first the config model, then the location
 * entities, both from the default dataset.
 */
package net.obnevex.protos.locations.service.impl.data;

import net.obnevex.protos.admin.service.api.AppLocationsModule;
import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.infra.model.DatasetSwitch;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.locations.infra.entity.AppLocation;
import net.obnevex.protos.locations.infra.model.AppLocationsConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleDemo(module = "Locations")
public class AppLocationsDemoDataService implements Runnable {
    /**
     * Unlike the default and recover runners, these dependencies are injected eagerly, without
     * Lazy.
     */
    @Autowired
    private AppCoreModule core;
    @Autowired
    private AppImportService importService;
    @Autowired
    private AppLocationsModule locations;
    @Autowired
    private AppEntityManager entityManager;

    /**
     * Locations are imported unconditionally, with no check for existing locations as the
     * default-data runner makes.
     */
    @Override
    public void run() {
        //module config
        importService.importEntityData(AppLocationsConfigModel.class, DatasetSwitch.DEFAULT,false);

        //Locations
        importService.importEntityData(AppLocation.class, DatasetSwitch.DEFAULT,false);

    }

    @Override
    public String toString() {
        // Returns the simple class name, e.g. AppLocationsDemoDataService.
        return getClass().getSimpleName();
    }

}
