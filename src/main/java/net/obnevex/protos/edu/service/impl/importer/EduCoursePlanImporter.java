/*
 * Imports course plans from rows that name a plan, its code, a level, a program, a program level,
 * a home institution, a period and a course group. The institution, period and program must
 * already exist. The program level, the course group and the plan are each looked up and created
 * only when missing, so a repeated row adds nothing new. The method returns true for every row
 * that gets past the required lookups.
 */
package net.obnevex.protos.edu.service.impl.importer;

import java.util.List;
import java.util.stream.Collectors;

import net.obnevex.protos.core.infra.util.CollectionUtils;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.edu.infra.entity.EduCourseGroup;
import net.obnevex.protos.edu.infra.entity.EduCoursePlan;
import net.obnevex.protos.edu.infra.entity.EduPeriod;
import net.obnevex.protos.edu.infra.entity.EduProgram;
import net.obnevex.protos.edu.infra.entity.EduProgramLevel;
import net.obnevex.protos.edu.infra.query.EduCourseGroupQuery;
import net.obnevex.protos.edu.infra.query.EduCoursePlanQuery;
import net.obnevex.protos.edu.infra.query.EduProgramLevelQuery;
import net.obnevex.protos.edu.infra.query.EduProgramQuery;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.service.api.EduModule;
import net.obnevex.protos.institutions.infra.entity.AppHomeInstitution;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EduCoursePlanImporter extends DefaultAppEntityImporter {

    @Autowired
    private AppInstitutionsModule institutions;
    @Autowired
    private EduModule edu;

    public EduCoursePlanImporter() {
        super(EduCoursePlan.class);
    }


    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();

        String coursePlanName = row.get(0, "name").asString();
        // Program and program level both use position 3.
        // They can hold different values only through the keyed lookup.
        String coursePlanCode = row.get(2, "code").asString();
        int level = row.get(1, "level").asInt();
        String programName = row.get(3, "program").asString();
        String programLevelName = row.get(3, "programLevel").asString();
        String institutionName = row.get(4, "institution").asEvalString();
        String periodName = row.get(5, "period").asString();
        String courseGroupName = row.get(6, "courseGroup").asString();

        AppHomeInstitution institution = institutions.findHomeInstitutionByName(institutionName).get();
        EduPeriod period = edu.findPeriodByName(periodName, institution.toRef()).get();
        // The period's ancestor ids become refs and the period itself is appended, so programs
        // attached to the period or any parent match the query. A period with ancestors A and B
        // yields refs for A and B followed by the period.
        List<EduPeriodRef> allParents = period.getHierarchyInfo().getAncestorIds().stream().map(x -> new EduPeriodRef(x)).collect(Collectors.toList());
        allParents.add(period.toRef());
        EduProgram program = CollectionUtils.first(edu.findProgramsByQuery(new EduProgramQuery().whereName().is(programName)
                .wherePeriod().includeAll(allParents).end()
                .whereHomeInstitution().include(institution.toRef()).end()
        )).get();
        EduProgramLevel programLevel = CollectionUtils.first(edu.findProgramLevelsByQuery(
                new EduProgramLevelQuery().whereName().is(programLevelName)
                        .whereProgram().include(program.toRef()).end()
        )).orNull();
        // A missing program level is built from the row's level number, period and program, in the
        // same way the course group importer builds one.
        if (programLevel == null) {
            programLevel = new EduProgramLevel();
            programLevel.setName(programLevelName);
            programLevel.setPeriod(period.toRef());
            programLevel.setProgram(program.toRef());
            programLevel.setLevel(level);
            edu.addProgramLevel(programLevel);
            //create program level
        }
        EduCourseGroup courseGroup = CollectionUtils.first(
                edu.findCourseGroupsByQuery(
                        new EduCourseGroupQuery().whereName().is(courseGroupName)
                                .whereProgram().includeLast(program.toRef())
                )).orNull();
        // A course group created here gets only a name and a program, with no short name, and is
        // not added to the program level's set of groups.
        if (courseGroup == null) {
            courseGroup = new EduCourseGroup();
            courseGroup.setName(courseGroupName);
            courseGroup.setProgram(program.toRef());
            edu.addCourseGroup(courseGroup);
        }
        // Plans are matched by name under the course group, so the same plan name in different
        // groups gives separate plans.
        EduCoursePlan coursePlan = CollectionUtils.first(
                edu.findCoursePlansByQuery(
                        new EduCoursePlanQuery().whereName().is(coursePlanName)
                                .whereCourseGroup().includeLast(courseGroup.toRef())
                )).orNull();
        if (coursePlan == null) {
            coursePlan = new EduCoursePlan();
            coursePlan.setName(coursePlanName);
            coursePlan.setShortName(coursePlanCode);
            // The new plan records both the course group ref and the ref of the program level
            // found or created above.
            coursePlan.setCourseGroup(courseGroup.toRef());
            coursePlan.setProgramLevel(programLevel.toRef());
            edu.addCoursePlan(coursePlan);
        }
        return true;
    }

}
