/*
 * Imports the module configuration from a row holding class and period tree levels, starting from
 * the stored config or a fresh one when none is stored.
 */
package net.obnevex.protos.edu.service.impl.importer;

import net.obnevex.protos.core.infra.util.ChangeTracker;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.edu.infra.model.EduConfigModel;
import net.obnevex.protos.edu.service.api.EduModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EduConfigModelImporter extends DefaultAppEntityImporter {

    @Autowired
    private EduModule edu;

    public EduConfigModelImporter() {
        super(EduConfigModel.class);
    }


    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        EduConfigModel config = edu.findModuleConfig();
        if(config==null){
            config=new EduConfigModel();
        }
        // Each set call records whether the row's array differs from the current value. So
        // updateModuleConfig runs only when either level list changed, and an identical row writes
        // nothing.
        ChangeTracker t=new ChangeTracker();
        config.setClassTreeLevels(t.set(config.getClassTreeLevels(), row.get(0, "classTreeLevels").asStringArray()));
        config.setPeriodTreeLevels(t.set(config.getPeriodTreeLevels(), row.get(1, "periodTreeLevels").asStringArray()));
        if(t.isSomeChanges()){
            edu.updateModuleConfig(config);
        }
        return true;
    }

}
