/*
 * imports the projects config model by calling findModuleConfig on the projects module and
 * returning true; the row data is never read.
 */
package net.obnevex.protos.itsm.projects.service.impl.importer;

import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.itsm.projects.infra.model.ItsmProjectsConfigModel;
import net.obnevex.protos.itsm.projects.service.api.ItsmProjectsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ItsmProjectsConfigModelImporter extends DefaultAppEntityImporter {
    @Autowired
    private ItsmProjectsModule projects;

    public ItsmProjectsConfigModelImporter() {
        super(ItsmProjectsConfigModel.class);
    }

    /**
     * the result of findModuleConfig is discarded, so the import depends only on the effects of
     * that call; true is returned on every path that completes.
     */
    protected boolean importData(Data data, AppImportContext context) {
        context.getPrincipal();
        projects.findModuleConfig();
        return true;
    }
}
