/*
 * Maps one import row onto an issue severity: it reads four columns, resolves the issue type by
 * name, converts the type text to an enum and passes everything to the module's find-or-create
 * call.
 */
package net.obnevex.protos.itsm.issuetracker.service.impl.importer;

import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueSeverity;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueSeverityType;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;
import net.obnevex.protos.itsm.issuetracker.service.api.ItsmIssueTrackerModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Imports issue severitys through find-or-create, columns name, issueType, type, weight; the issue type is found or
 * created by name.
 */
@Component
public class ItsmIssueSeverityImporter extends DefaultAppEntityImporter {
    @Autowired
    private ItsmIssueTrackerModule issues;

    /**
     * Names the entity class the base importer works with.
     */
    public ItsmIssueSeverityImporter() {
        super(ItsmIssueSeverity.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        String name = row.get(0, "name").asString();
        // Runs before the type and weight columns are parsed, so a bad value in those columns
        // fails after this lookup or creation has already happened.
        ItsmIssueTypeRef issueType = issues.findOrCreateIssueType(row.get(1, "issueType").asString()).get().toRef();
        // valueOf matches constant names exactly, case included, and throws
        // IllegalArgumentException for any other text.
        ItsmIssueSeverityType type = ItsmIssueSeverityType.valueOf(row.get(2, "type").asString());
        int weight = row.get(3, "weight").asInt();
        issues.findOrCreateIssueSeverity(name, issueType, type, weight);
        return true;
    }
}
