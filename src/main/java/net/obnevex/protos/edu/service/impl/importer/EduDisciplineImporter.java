/*
 * Imports Edu disciplines, one row at a time, where the first column holds a slash-separated name
 * path. Before each row it lists all disciplines and hard-removes any whose name repeats an
 * earlier one. It then walks the path, reusing a discipline found by name or adding a new one.
 * Each discipline added gets the previous segment as its hierarchy parent.
 */
package net.obnevex.protos.edu.service.impl.importer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.info.AppHierarchyInfo;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.edu.infra.entity.EduDiscipline;
import net.obnevex.protos.edu.infra.query.EduDisciplineQuery;
import net.obnevex.protos.edu.service.api.EduModule;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EduDisciplineImporter extends DefaultAppEntityImporter {


    @Autowired
    private AppCoreModule core;
    @Autowired
    private AppInstitutionsModule institutions;
    @Autowired
    private EduModule edu;


    public EduDisciplineImporter() {
        // The Discipline entity class is handed to the base importer, which this importer serves.
        super(EduDiscipline.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        // The principal is fetched but its value is discarded.
        context.getPrincipal();

        // hard-remove disciplines sharing a name with an earlier one
        Set<String> names0 = new HashSet<>();
        // This scan runs for every row over all disciplines. The first discipline seen per name is
        // kept in whatever order the query returns them.
        for (EduDiscipline item : edu.findDisciplinesByQuery(new EduDisciplineQuery())) {
            String itemName = item.getName();
            if (names0.contains(itemName)) {
                edu.removeDiscipline(item.getId(), RemoveStrategy.HARD);
            } else {
                names0.add(itemName);
            }
        }
        String name = row.get(0, "name").asString();
        String inst = row.getString(1).orNull();
        EduDiscipline parent = null;
        // For "Science/Physics" the segments are "Science" and "Physics". If neither exists,
        // Science is added as a root, then Physics is added with Science's id as its parent.
        List<String> path = NStringUtils.split(name, "/", true, true);
        for (int i = 0; i < path.size(); i++) {
            String segment = path.get(i);
            // Lookup is by segment name alone, so an existing discipline with that name is reused
            // even if it sits under a different parent.
            EduDiscipline d = edu.findDisciplineByName(segment).orNull();
            if (d == null) {
                d = new EduDiscipline();
                d.setName(segment);
                // The first segment has no parent, so it gets null hierarchy info.
                d.setHierarchyInfo(parent == null ? null : new AppHierarchyInfo(parent.getId()));
                // The discipline returned by addDiscipline is kept, so its id can serve as the
                // parent of the next segment.
                d = edu.addDiscipline(d);
            }
            parent = d;
        }
        // The row counts as imported even when every segment already existed.
        return true;
    }
}
