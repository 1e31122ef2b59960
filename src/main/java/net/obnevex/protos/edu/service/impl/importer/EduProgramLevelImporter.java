/*
 * Imports one program-level row: reads seven columns, resolves the home institution, then the
 * period, then the program, and adds the level only if that program has no level of the same name.
 * The program is matched by name within the institution and a list made of the period and its
 * ancestors. Classes must already exist in the program. Course groups are reused by name or
 * created first. Returns true when a level was added and false when one already existed.
 */
package net.obnevex.protos.edu.service.impl.importer;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.util.CollectionUtils;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.edu.infra.entity.EduClass;
import net.obnevex.protos.edu.infra.entity.EduCourseGroup;
import net.obnevex.protos.edu.infra.entity.EduPeriod;
import net.obnevex.protos.edu.infra.entity.EduProgram;
import net.obnevex.protos.edu.infra.entity.EduProgramLevel;
import net.obnevex.protos.edu.infra.query.EduClassQuery;
import net.obnevex.protos.edu.infra.query.EduCourseGroupQuery;
import net.obnevex.protos.edu.infra.query.EduProgramLevelQuery;
import net.obnevex.protos.edu.infra.query.EduProgramQuery;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.service.api.EduModule;
import net.obnevex.protos.institutions.infra.entity.AppHomeInstitution;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EduProgramLevelImporter extends DefaultAppEntityImporter {

    @Autowired
    private AppInstitutionsModule institutions;
    @Autowired
    private EduModule edu;

    public EduProgramLevelImporter() {
        super(EduProgramLevel.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();

        String programLevelName = row.get(0, "name").asString();
        int level = row.get(1, "level").asInt();
        // The "+" argument is the separator, so one cell can name several classes, and the
        // course-group column is read the same way.
        String[] classes = row.get(2, "classes").asStringArray("+");
        String programName = row.get(3, "program").asString();
        String institutionName = row.get(4, "institution").asEvalString();
        String periodName = row.get(5, "period").asString();
        String[] courseGroups = row.get(6, "courseGroups").asStringArray("+");

        AppHomeInstitution institution = institutions.findHomeInstitutionByName(institutionName).get();
        EduPeriod period = edu.findPeriodByName(periodName, institution.toRef()).get();
        // The program query below filters on this list of period refs, so it can see a program
        // attached to the row's period or to one of its ancestors.
        List<EduPeriodRef> allParents = period.getHierarchyInfo().getAncestorIds().stream().map(x -> new EduPeriodRef(x)).collect(Collectors.toList());
        // The period itself goes in after its ancestors; without it, a program attached directly
        // to the row's period would not be in the list.
        allParents.add(period.toRef());
        // If several programs match the name, period and institution filters, the first one
        // returned is used.
        EduProgram program = CollectionUtils.first(edu.findProgramsByQuery(
                new EduProgramQuery()
                        .whereName().is(programName)
                        .wherePeriod().includeAll(allParents).end()
                        .whereHomeInstitution().include(institution.toRef()).end()
        )).get();
        // The existing level is looked up by name within the resolved program, and orElse(null)
        // lets the branch below choose between creating and skipping.
        EduProgramLevel programLevel = CollectionUtils.first(edu.findProgramLevelsByQuery(
                new EduProgramLevelQuery()
                        .whereName().is(programLevelName)
                        .whereProgram().include(program.toRef()).end()
        )).orElse(null);
        // Only creation happens here: an existing level keeps its level number, classes and course
        // groups even when the row differs.
        if (programLevel == null) {
            programLevel = new EduProgramLevel();
            programLevel.setName(programLevelName);
            // The row's period is stored on the level and may be an ancestor-linked period rather
            // than the program's own.
            programLevel.setPeriod(period.toRef());
            programLevel.setProgram(program.toRef());
            programLevel.setLevel(level);
            // Each class name is resolved within the same program, and firstOne is given an error
            // message naming the class for when it finds none. Collecting to a set merges repeated
            // names.
            programLevel.setClasses(Arrays.stream(classes).map(x -> CollectionUtils.firstOne(edu.findClassesByQuery(new EduClassQuery()
                            .whereName().is(x)
                            .whereProgram().include(program.toRef()).end()),
                    AppErrMsg.notFoundByName("class", x)).get().toRef()).collect(Collectors.toSet()));
            // Index of the program's existing course groups by name; Collectors.toMap throws
            // IllegalStateException if two of them share a name.
            Map<String, EduCourseGroup> old = edu.findCourseGroupsByQuery(new EduCourseGroupQuery().whereProgram().is(program.toRef())).stream().collect(Collectors.toMap(AppEntity::getName, x -> x));
            programLevel.setCourseGroups(Arrays.stream(courseGroups).map(x -> {
                EduCourseGroup f = old.get(x);
                if (f != null) {
                    return f.toRef();
                }
                f = new EduCourseGroup();
                f.setName(x);
                f.setProgram(program.toRef());
                edu.addCourseGroup(f);
                // Recording the new group means a repeated name in one cell, such as "G1+G1",
                // creates G1 once and returns the stored group on the second pass.
                old.put(x, f);
                return f.toRef();
            }).collect(Collectors.toSet()));
            // Program type, home institution and department are not set here;
            // EduProgramLevelInterceptor's add handler copies them from the program.
            edu.addProgramLevel(programLevel);
            return true;
        }
        return false;
    }

}
