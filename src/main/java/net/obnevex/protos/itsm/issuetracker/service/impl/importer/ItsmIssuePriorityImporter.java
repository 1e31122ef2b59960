/*
 * Turns one import row into an issue priority. The issue type named in column 1 is resolved to a
 * reference, and column 2 is read as an integer weight. The name from column 0 goes with both
 * values to the module's find-or-create call. The constructor hands the entity class to the base
 * importer.
 */
package net.obnevex.protos.itsm.issuetracker.service.impl.importer;

import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssuePriority;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;
import net.obnevex.protos.itsm.issuetracker.service.api.ItsmIssueTrackerModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Imports issue prioritys through find-or-create, columns name, issueType, weight; the issue type is found or
 * created by name.
 */
@Component
public class ItsmIssuePriorityImporter extends DefaultAppEntityImporter {
    @Autowired
    private ItsmIssueTrackerModule issues;

    public ItsmIssuePriorityImporter() {
        super(ItsmIssuePriority.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        String name = row.get(0, "name").asString();
        // Resolved first, because the priority is stored against the type's reference and not its
        // name.
        ItsmIssueTypeRef issueType = issues.findOrCreateIssueType(row.get(1, "issueType").asString()).get().toRef();
        int weight = row.get(2, "weight").asInt();
        issues.findOrCreateIssuePriority(name, issueType, weight);
        return true;
    }
}
