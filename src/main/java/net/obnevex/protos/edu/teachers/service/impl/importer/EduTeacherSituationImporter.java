/*
 * Imports teacher situations one row at a time in two steps. It first hard-removes duplicates by
 * name across all stored situations. It then finds or creates the situation named in column 0,
 * with the type read from column 1. Every row that gets past the type parse returns true.
 */
package net.obnevex.protos.edu.teachers.service.impl.importer;

import java.util.HashSet;
import java.util.Set;

import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.api.model.DefaultValue;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.edu.service.api.EduModule;
import net.obnevex.protos.edu.infra.entity.EduTeacherSituation;
import net.obnevex.protos.edu.infra.model.EduTeacherSituationType;
import net.obnevex.protos.edu.infra.query.EduTeacherSituationQuery;
import net.obnevex.protos.edu.teachers.service.api.EduTeachersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EduTeacherSituationImporter extends DefaultAppEntityImporter {

    @Autowired
    private EduModule edu;
    @Autowired
    private EduTeachersModule teachers;

    public EduTeacherSituationImporter() {
        super(EduTeacherSituation.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        // Names seen so far. A situation whose name is already in this set is removed with HARD
        // strategy, so only the first one met per name is kept.
        Set<String> names = new HashSet<>();
        for (EduTeacherSituation degree : teachers.findTeacherSituationsByQuery(new EduTeacherSituationQuery())) {
            String degreeName = degree.getName();
            if (names.contains(degreeName)) {
                teachers.removeTeacherSituation(degree.getId(), RemoveStrategy.HARD);
            } else {
                names.add(degreeName);
            }
        }
        String name = row.get(0, "name").asString();
        // Column 1, headed type, is read as an EduTeacherSituationType with both fallbacks set to
        // DefaultValue.ofError() rather than to a default type.
        EduTeacherSituationType sit = row.get(1, "type").asEnum(EduTeacherSituationType.class, DefaultValue.ofError(), DefaultValue.ofError());
        teachers.findOrCreateTeacherSituation(name, sit);
        return true;
    }
}
