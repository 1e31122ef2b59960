/*
 * Data upgrade step for the ItsmProjects module, run when the module starts. It loads every
 * project and writes each one back through updateProject, so that update runs again over all
 * stored records.
 */
package net.obnevex.protos.itsm.projects.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.decorator.AppModuleUpgradeDataService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.itsm.projects.infra.query.ItsmProjectQuery;
import net.obnevex.protos.itsm.projects.service.api.ItsmProjectsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@ForModule(value = "ItsmProjects")
@AppModuleStarted
@AppModuleUpgradeDataService
public class ItsmProjectsModuleUpgradeDataService implements Runnable {
    @Autowired
    private ItsmProjectsModule module;
    @Autowired
    private AppCoreModule coreModule;


    @Override
    public void run() {
        // The empty query has no criteria, so every project is returned; projects are updated one
        // by one, and an exception from any update leaves forEach and skips the rest.
        module.findProjectsByQuery(new ItsmProjectQuery()).forEach(x->{
            module.updateProject(x);
        });
    }
}
