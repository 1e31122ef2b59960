/*
 * Spring component that imports the FncTransactionsConfigModel data set by writing default module
 * settings through FncTransactionsConfigModuleService. The row and the import context are not
 * read; only the service's stored state decides whether anything is written.
 */
package net.obnevex.protos.modules.fnctransactions.service.impl.importer;

import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionsConfigModel;
import net.obnevex.protos.modules.fnctransactions.service.impl.entity.FncTransactionsConfigModuleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class FncTransactionsConfigModelImporter extends DefaultAppEntityImporter {

    @Autowired
    private FncTransactionsConfigModuleService configService;

    public FncTransactionsConfigModelImporter() {
        // Passing the model class ties this importer to FncTransactionsConfigModel in the
        // DefaultAppEntityImporter parent.
        super(FncTransactionsConfigModel.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        // Stores the settings only when none are stored, so existing settings are never overwritten.
        if (configService.findModuleConfig() == null) {
            configService.updateModuleConfig(new FncTransactionsConfigModel());
        }
        // Returns true on both paths, whether or not default settings were just stored.
        return true;
    }
}
