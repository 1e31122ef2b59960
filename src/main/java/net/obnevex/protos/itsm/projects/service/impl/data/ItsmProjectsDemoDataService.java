/*
 * Demo-data hook for the ItsmProjects module, registered under the module's demo marker. Its run
 * method does no work, so a demo run imports nothing for this module.
 */
package net.obnevex.protos.itsm.projects.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.itsm.projects.service.api.ItsmProjectsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleDemo(module = "ItsmProjects")
public class ItsmProjectsDemoDataService implements Runnable {
    @Autowired
    private ItsmProjectsModule projects;
    @Autowired
    private AppImportService importService;

    @Override
    public void run() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
