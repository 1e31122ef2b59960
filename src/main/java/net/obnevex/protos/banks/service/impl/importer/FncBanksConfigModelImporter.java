/*
 * Imports the Banks module settings from one row. It loads the stored config, or starts a new one
 * when none is stored. It fills bankTreeLevels from the row only while the stored value is unset.
 * It writes the config back through the settings service only when the change tracker recorded a
 * change, so settings already in place are kept.
 */
package net.obnevex.protos.banks.service.impl.importer;

import net.obnevex.protos.banks.infra.model.FncBanksConfigModel;
import net.obnevex.protos.banks.service.api.FncBanksModule;
import net.obnevex.protos.core.infra.util.ChangeTracker;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class FncBanksConfigModelImporter extends DefaultAppEntityImporter {

    @Autowired
    private FncBanksModule banks;
    @Autowired
    private AppSettingsService settings;

    public FncBanksConfigModelImporter() {
        super(FncBanksConfigModel.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        // Records whether any tracked set call changed a value, and this decides the save at the
        // end.
        ChangeTracker t =new ChangeTracker();
        FncBanksConfigModel config = settings.findConfigValue("Banks", "config", FncBanksConfigModel.class);
        if (config == null) {
            config = new FncBanksConfigModel();
        }
        if (config.getBankTreeLevels() == null) {
            String[] bankTreeLevels = row.get(0, "bankTreeLevels").asStringArray();
            if (bankTreeLevels != null) {
                // The tracker's set returns the value to store and notes the change it makes.
                config.setBankTreeLevels(t.set(config.getBankTreeLevels(),bankTreeLevels));
            }
        }
        // When bankTreeLevels was already set, or the row held none, nothing changed and the
        // stored config is not rewritten.
        if(t.isSomeChanges()){
            settings.updateConfigValue("Banks", "config", config);
        }
        return true;
    }
}
