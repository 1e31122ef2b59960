/*
 * Imports the tree-level settings of the institutions module configuration from one row of four
 * string arrays: institution, activity, department and area levels. The configuration is loaded,
 * or built when none is stored. Each value passes through a ChangeTracker, and the configuration
 * is stored only when the tracker reports a change.
 */
package net.obnevex.protos.institutions.service.impl.importer;

import net.obnevex.protos.core.infra.util.ChangeTracker;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.institutions.infra.model.AppInstitutionsConfigModel;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AppInstitutionsConfigModelImporter extends DefaultAppEntityImporter {
    @Autowired
    private AppInstitutionsModule institutions;

    public AppInstitutionsConfigModelImporter() {
        super(AppInstitutionsConfigModel.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        ChangeTracker t = new ChangeTracker();
        AppInstitutionsConfigModel config = institutions.findModuleConfig();
        // With no stored configuration a new one is built, so the first import creates it once the
        // tracker sees a change.
        if (config == null) {
            config = new AppInstitutionsConfigModel();
        }
        // Each cell is read as a string array at its own index and key. Every setter receives the
        // value returned by t.set, which is given the current value and the row value.
        config.setInstitutionTreeLevels(t.set(config.getInstitutionTreeLevels(), row.get(0,"institutionTreeLevels").asStringArray()));
        config.setActivityTreeLevels(t.set(config.getActivityTreeLevels(), row.get(1,"activityTreeLevels").asStringArray()));
        config.setDepartmentTreeLevels(t.set(config.getDepartmentTreeLevels(), row.get(2,"departmentTreeLevels").asStringArray()));
        config.setAreaTreeLevels(t.set(config.getAreaTreeLevels(), row.get(3,"areaTreeLevels").asStringArray()));
        // Skips the update when isSomeChanges reports nothing, so repeating the same row does not
        // rewrite the configuration.
        if (t.isSomeChanges()) {
            institutions.updateModuleConfig(config);
        }
        // Returns true even when nothing was saved.
        return true;
    }
}
