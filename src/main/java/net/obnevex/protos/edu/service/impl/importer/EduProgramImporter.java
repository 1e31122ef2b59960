/*
 * Imports Edu programs from rows of name, short name, type, department, institution and period.
 * Before each row it hard-removes program types whose name repeats an earlier one. The home
 * institution and period are resolved by name. A program is added only when none exists with the
 * same name, period and home institution. The department is looked up by name within that
 * institution, and the program type is resolved by name. The method returns true only when a
 * program was added.
 */
package net.obnevex.protos.edu.service.impl.importer;

import java.util.HashSet;
import java.util.Set;

import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.CollectionUtils;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.edu.infra.entity.EduPeriod;
import net.obnevex.protos.edu.infra.entity.EduProgram;
import net.obnevex.protos.edu.infra.entity.EduProgramType;
import net.obnevex.protos.edu.infra.query.EduProgramQuery;
import net.obnevex.protos.edu.infra.query.EduProgramTypeQuery;
import net.obnevex.protos.edu.service.api.EduModule;
import net.obnevex.protos.institutions.infra.entity.AppHomeInstitution;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionDepartment;
import net.obnevex.protos.institutions.infra.query.AppInstitutionDepartmentQuery;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EduProgramImporter extends DefaultAppEntityImporter {
    @Autowired
    private AppInstitutionsModule institutions;
    @Autowired
    private EduModule edu;

    public EduProgramImporter() {
        // The Program entity class is handed to the base importer.
        super(EduProgram.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        // The principal is fetched but its value is discarded.
        context.getPrincipal();
        // hard-remove program types sharing a name with an earlier one
        Set<String> names1 = new HashSet<>();
        // This pass runs on every row over all program types, keeping the first one returned per
        // name.
        for (EduProgramType item : edu.findProgramTypesByQuery(new EduProgramTypeQuery())) {
            String itemName = item.getName();
            if (names1.contains(itemName)) {
                edu.removeProgramType(item.getId(), RemoveStrategy.HARD);
            } else {
                names1.add(itemName);
            }
        }

        String name = row.get(0, "name").asString();
        // Columns 1, 2, 3 and 5 are unwrapped with get(), so each must be present; only the name
        // and institution columns are read by header name.
        String sname = row.getString(1).get();
        String type = row.getString(2).get();
        String dept = row.getString(3).get();
        String inst = row.get(4, "institution").asEvalString();
        String per = row.getString(5).get();
        AppHomeInstitution institution = institutions.findHomeInstitutionByName(inst).get();
        // The period is looked up by name within the home institution, so equal period names under
        // other institutions do not match.
        EduPeriod period = edu.findPeriodByName(per, institution.toRef()).get();
        // A program is identified by name, period and home institution, so importing the same row
        // twice adds it only once.
        if (edu.findProgramsByQuery(new EduProgramQuery().whereName().is(name)
                .wherePeriod().include(period.toRef()).end()
                        .whereHomeInstitution().include(institution.toRef()).end()

        ).isEmpty()) {
            // The first department with this name under the home institution is used, and at least
            // one must exist because of get().
            AppInstitutionDepartment department = CollectionUtils.first(institutions
                    .findDepartmentsByQuery(new AppInstitutionDepartmentQuery()
                            .whereHomeInstitution().include(institution.toRef()).end()
                            .whereName().is(dept)
                    )).get();
            EduProgram p = new EduProgram();
            p.setName(name);
            p.setShortName(sname);
            p.setDepartment(department.toRef());
            p.setPeriod(period.toRef());
            // The program type is resolved by name through findOrCreateProgramType, and its ref is
            // stored on the program.
            p.setProgramType(edu.findOrCreateProgramType(type).get().toRef());
            edu.addProgram(p);
            return true;
        }
        // A matching program already exists, so the row changes nothing.
        return false;
    }
}
