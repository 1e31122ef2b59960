/*
 * Imports civil status rows. For each row it first scans all stored civil statuses and
 * hard-removes any whose name repeats an earlier one, keeping the first returned by the query. It
 * then reads a name and a type from the row and finds or creates a matching civil status.
 */
package net.obnevex.protos.identities.service.impl.importer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.identities.infra.entity.AppCivilStatus;
import net.obnevex.protos.identities.infra.model.AppCivilStatusType;
import net.obnevex.protos.identities.infra.query.AppCivilStatusQuery;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AppCivilStatusImporter extends DefaultAppEntityImporter {
    @Autowired
    private AppIdentitiesModule civilStatuses;

    public AppCivilStatusImporter() {
        super(AppCivilStatus.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        // remove duplicate civil statuses by name, keeping the first one found
        Set<String> names = new HashSet<>();
        for (AppCivilStatus status : (List<AppCivilStatus>) (List) civilStatuses.findCivilStatusesByQuery(new AppCivilStatusQuery())) {
            String statusName = status.getName();
            if (names.contains(statusName)) {
                // Duplicates are removed with the HARD strategy while the scan is still iterating
                // the list it fetched earlier.
                civilStatuses.removeCivilStatus(status.getId(), RemoveStrategy.HARD);
            } else {
                names.add(statusName);
            }
        }
        String name = row.get(0, "name")
                .asString();
        String type = row.getString(1)
                .get();
        // The type is stripped and formatted as a constant-style name before `valueOf`, which
        // throws if no enum constant matches.
        civilStatuses.findOrCreateCivilStatus(name,
                AppCivilStatusType.valueOf(NNameFormat.CONST_NAME.format(NStringUtils.strip(type))));
        // This always returns true, so every row that reaches here counts as imported.
        return true;
    }
}
