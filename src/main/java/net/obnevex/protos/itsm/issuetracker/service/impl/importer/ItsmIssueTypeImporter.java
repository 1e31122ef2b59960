/*
 * Imports issue types one row at a time. Before each row it removes stored issue types that share
 * a hierarchy path. It then finds or creates a type from the row's name and fills in a short name
 * only if the type has none. That short name comes from the row's second column or, when that
 * column is blank, from the upper-cased first letter of the name.
 */
package net.obnevex.protos.itsm.issuetracker.service.impl.importer;

import java.util.HashSet;
import java.util.Set;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueType;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueTypeQuery;
import net.obnevex.protos.itsm.issuetracker.service.api.ItsmIssueTrackerModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ItsmIssueTypeImporter extends DefaultAppEntityImporter {
    @Autowired
    private ItsmIssueTrackerModule issues;


    public ItsmIssueTypeImporter() {
        super(ItsmIssueType.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        //fix duplicates
        Set<String> paths = new HashSet<>();
        // Runs on every row, before the row is used: each issue type whose path was already seen
        // is hard-removed, so only the first one returned per path is kept; equal names under
        // different parents are kept.
        for (ItsmIssueType issueType : issues.findIssueTypesByQuery(new ItsmIssueTypeQuery())) {
            // Duplicates are detected by hierarchy path, not by name or id.
            String issueTypePath = issueType.getHierarchyInfo().getPath();
            if (paths.contains(issueTypePath)) {
                issues.removeIssueType(issueType.getId(), RemoveStrategy.HARD);
            } else {
                paths.add(issueTypePath);
            }
        }
        // Columns are read by position and label: column 0 is "name" and column 1 is "shortName".
        String name = row.get(0, "name").asString();
        String shortName = row.get(1, "shortName").asString();
        // A blank or whitespace-only name ends the row here, before any lookup or creation.
        if (NStringUtils.stripToNull(name) == null) {
            return false;
        }
        NCreated<ItsmIssueType> created = issues.findOrCreateIssueType(name);
        // A short name already stored on the type is never overwritten by the row.
        if (NStringUtils.stripToNull(created.get().getShortName()) == null) {
            if (NStringUtils.stripToNull(shortName) == null && name.trim().length() > 0) {
                // Example: name "  bug report " with a blank shortName is trimmed to "bug report",
                // and its first character "b" becomes "B".
                shortName = name.trim().substring(0, 1).toUpperCase();
            }
            // A non-blank shortName from the row is stored exactly as read, untrimmed.
            created.get().setShortName(shortName);
            issues.updateIssueType(created.get());
        }
        // False is returned here as well, just as for a blank name, even after creating or
        // updating a type.
        return false;
    }
}
