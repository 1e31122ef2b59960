/*
 * Seeds the ItsmProjects module with its default data once the module has started. It checks the
 * module config and four entity types (environments, OSes, software, hardware) one at a time, and
 * imports the DEFAULT dataset through the import service only for those that hold no data yet.
 * Each check is independent, so types that are already filled are left as they are. Running it
 * again on a filled database imports nothing.
 */
package net.obnevex.protos.itsm.projects.service.impl.data;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.model.DatasetSwitch;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmEnv;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmHardware;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmOs;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmSoftware;
import net.obnevex.protos.itsm.projects.infra.model.ItsmProjectsConfigModel;
import net.obnevex.protos.itsm.projects.infra.query.ItsmEnvQuery;
import net.obnevex.protos.itsm.projects.infra.query.ItsmHardwareQuery;
import net.obnevex.protos.itsm.projects.infra.query.ItsmOsQuery;
import net.obnevex.protos.itsm.projects.infra.query.ItsmSoftwareQuery;
import net.obnevex.protos.itsm.projects.service.api.ItsmProjectsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleStarted(module = "ItsmProjects")
public class ItsmProjectsDefaultDataService implements Runnable {
    @Autowired
    private AppImportService importService;
    @Autowired
    private ItsmProjectsModule projectsModule;

    @Override
    public void run() {
        // A config that NBlankable reports as blank counts as missing, and only then is the
        // default config imported.
        if (NBlankable.isBlank(projectsModule.findModuleConfig())) {
            importService.importEntityData(ItsmProjectsConfigModel.class, DatasetSwitch.DEFAULT);
        }
        // A new query with no criteria matches every environment, so this is true only when none
        // exist at all; the same holds for the three checks below.
        if (projectsModule.isEmptyEnvsByQuery(new ItsmEnvQuery())) {
            importService.importEntityData(ItsmEnv.class,DatasetSwitch.DEFAULT);
        }
        if (projectsModule.isEmptyOsesByQuery(new ItsmOsQuery())) {
            importService.importEntityData(ItsmOs.class,DatasetSwitch.DEFAULT);
        }
        if (projectsModule.isEmptySoftwaresByQuery(new ItsmSoftwareQuery())) {
            importService.importEntityData(ItsmSoftware.class,DatasetSwitch.DEFAULT);
        }
        if (projectsModule.isEmptyHardwaresByQuery(new ItsmHardwareQuery())) {
            importService.importEntityData(ItsmHardware.class,DatasetSwitch.DEFAULT);
        }
    }
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
