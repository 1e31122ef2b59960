/*
 * Imports Edu periods from rows of name, from date, to date and institution. Before each row it
 * prunes duplicates in three passes: institutions by hierarchy path, periods by path plus home
 * institution, and period types by name. It then finds or creates the named period for the home
 * institution. Dates are written only when the period is new, and the method returns true in that
 * case only.
 */
package net.obnevex.protos.edu.service.impl.importer;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashSet;
import java.util.Set;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.core.service.impl.util.DebugRemoveDuplicates;
import net.obnevex.protos.edu.infra.entity.EduPeriod;
import net.obnevex.protos.edu.infra.entity.EduPeriodType;
import net.obnevex.protos.edu.infra.query.EduPeriodQuery;
import net.obnevex.protos.edu.infra.query.EduPeriodTypeQuery;
import net.obnevex.protos.edu.service.api.EduModule;
import net.obnevex.protos.institutions.infra.entity.AppHomeInstitution;
import net.obnevex.protos.institutions.infra.entity.AppInstitution;
import net.obnevex.protos.institutions.infra.query.AppInstitutionQuery;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EduPeriodImporter extends DefaultAppEntityImporter {
    @Autowired
    private EduModule edu;
    @Autowired
    private AppInstitutionsModule institutions;

    public EduPeriodImporter() {
        // The Period entity class is handed to the base importer.
        super(EduPeriod.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        // The principal is fetched but its value is discarded.
        context.getPrincipal();
        // delete institutions sharing a hierarchy path with an earlier one
        Set<String> names0 = new HashSet<>();
        // Runs on every row. It keeps the first institution per path and hard-removes later ones
        // through the institutions module; equal names under different parents are kept.
        for (AppInstitution item : institutions.findInstitutionsByQuery(new AppInstitutionQuery())) {
            // Every institution must carry hierarchy info here, because its path is read without a
            // null check.
            String itemPath = item.getHierarchyInfo().getPath();
            if (names0.contains(itemPath)) {
                institutions.removeInstitution(item.getId(), RemoveStrategy.HARD);
            } else {
                names0.add(itemPath);
            }
        }
        // The duplicate key joins the period's hierarchy path, a slash and the home institution
        // id. For example, path "root/2024" with institution id 7 gives "root/2024/7", and the
        // same period with no institution gives "root/2024/". Removal is a hard remove by id.
        DebugRemoveDuplicates.<EduPeriod>removeDuplicates(unused -> edu.findPeriodsByQuery(new EduPeriodQuery()), item -> item.getHierarchyInfo().getPath() + "/" + (item.getHomeInstitution() == null ? "" : item.getHomeInstitution().getId()), item -> edu.removePeriod(item.getId(), RemoveStrategy.HARD));
        Set<String> names1 = new HashSet<>();
        // Period types are deduplicated by name alone, keeping the first one returned.
        for (EduPeriodType item : edu.findPeriodTypesByQuery(new EduPeriodTypeQuery())) {
            String itemName = item.getName();
            if (names1.contains(itemName)) {
                edu.removePeriodType(item.getId(), RemoveStrategy.HARD);
            } else {
                names1.add(itemName);
            }
        }

        String name = row.get(0, "name").asString();
        String from = row.get(1, "from").asString();
        String to = row.get(2, "to").asString();
        String institutionName = row.get(3, "institution").asEvalString();
        // The institution column must name an existing home institution, since the lookup is
        // unwrapped with get().
        AppHomeInstitution institution = institutions.findHomeInstitutionByName(institutionName).get();
        NCreated<EduPeriod> ne = edu.findOrCreatePeriod(name, institution.toRef());
        if (ne.isNew()) {
            // Dates must be ISO yyyy-MM-dd. They are stored as local midnight in the system zone,
            // using the offset in force on that date.
            ne.get().setFrom(LocalDate.parse(from).atStartOfDay(ZoneId.systemDefault()).toInstant());
            ne.get().setTo(LocalDate.parse(to).atStartOfDay(ZoneId.systemDefault()).toInstant());
            // The new period is saved again so that both dates are persisted.
            edu.updatePeriod(ne.get());
            return true;
        }
        // An existing period keeps its stored dates; the row's dates are ignored.
        return false;
    }
}
