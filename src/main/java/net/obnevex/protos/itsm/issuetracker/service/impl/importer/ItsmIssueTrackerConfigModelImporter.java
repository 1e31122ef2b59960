/*
 * Imports rows for ItsmIssueTrackerConfigModel without reading any row values. For each row,
 * importData asks the context for its principal and the module for its configuration, discards
 * both results, and returns true.
 */
package net.obnevex.protos.itsm.issuetracker.service.impl.importer;

import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueTrackerConfigModel;
import net.obnevex.protos.itsm.issuetracker.service.api.ItsmIssueTrackerModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ItsmIssueTrackerConfigModelImporter extends DefaultAppEntityImporter {
    @Autowired
    private ItsmIssueTrackerModule issues;


    public ItsmIssueTrackerConfigModelImporter() {
        super(ItsmIssueTrackerConfigModel.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        issues.findModuleConfig();
        // Every row returns true, whatever its content, because nothing in the row is checked.
        return true;
    }
}
