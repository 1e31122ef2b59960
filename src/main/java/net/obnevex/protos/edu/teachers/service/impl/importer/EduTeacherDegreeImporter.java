/*
 * Imports teacher degrees one row at a time. Before each row it hard-removes every degree whose
 * name repeats one already met in the full degree list. It then finds or creates a degree named by
 * the row's first column. Every row that reaches the end reports true.
 */
package net.obnevex.protos.edu.teachers.service.impl.importer;

import java.util.HashSet;
import java.util.Set;

import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.edu.infra.entity.EduTeacherDegree;
import net.obnevex.protos.edu.infra.query.EduTeacherDegreeQuery;
import net.obnevex.protos.edu.teachers.service.api.EduTeachersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EduTeacherDegreeImporter extends DefaultAppEntityImporter {

    @Autowired
    private EduTeachersModule teachers;

    public EduTeacherDegreeImporter() {
        super(EduTeacherDegree.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        Set<String> names = new HashSet<>();
        // An empty query lists all degrees. The first degree of each name in iteration order stays
        // and later ones are removed by id, so with three degrees named X the second and third go.
        for (EduTeacherDegree degree : teachers.findTeacherDegreesByQuery(new EduTeacherDegreeQuery())) {
            String degreeName = degree.getName();
            if (names.contains(degreeName)) {
                teachers.removeTeacherDegree(degree.getId(), RemoveStrategy.HARD);
            } else {
                names.add(degreeName);
            }
        }
        String name = row.get(0, "name").asString();
        teachers.findOrCreateTeacherDegree(name);
        return true;
    }
}
