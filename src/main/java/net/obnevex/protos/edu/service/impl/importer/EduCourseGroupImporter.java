/*
 * Imports course groups from rows that name a group, its code, a level, a program, a program
 * level, a home institution and a period. The institution and period are resolved by name, then
 * the program is found within that period or any of its ancestors. The program level is found or
 * created under the program, and the group is created and linked into that level. A row whose
 * group already exists under the program returns false without touching the group.
 */
package net.obnevex.protos.edu.service.impl.importer;

import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import net.obnevex.protos.core.infra.util.CollectionUtils;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.edu.infra.entity.EduCourseGroup;
import net.obnevex.protos.edu.infra.entity.EduPeriod;
import net.obnevex.protos.edu.infra.entity.EduProgram;
import net.obnevex.protos.edu.infra.entity.EduProgramLevel;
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
public class EduCourseGroupImporter extends DefaultAppEntityImporter {

    @Autowired
    private AppInstitutionsModule institutions;
    @Autowired
    private EduModule edu;

    public EduCourseGroupImporter() {
        super(EduCourseGroup.class);
    }


    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();

        String courseGroupName = row.get(0, "name").asString();
        // Program and program level both use position 3.
        // They can hold different values only through the keyed lookup.
        String coursePlanCode = row.get(2, "code").asString();
        int level = row.get(1, "level").asInt();
        String programName = row.get(3, "program").asString();
        String programLevelName = row.get(3, "programLevel").asString();
        String institutionName = row.get(4, "institution").asEvalString();
        String periodName = row.get(5, "period").asString();

        AppHomeInstitution institution = institutions.findHomeInstitutionByName(institutionName).get();
        EduPeriod period = edu.findPeriodByName(periodName, institution.toRef()).get();
        // Candidate periods are the period's ancestors plus the period itself, so a program
        // attached to a parent period still matches. With one ancestor A, the list is A followed
        // by the period.
        List<EduPeriodRef> allParents = period.getHierarchyInfo().getAncestorIds().stream().map(x -> new EduPeriodRef(x))
                .collect(Collectors.toList());
        allParents.add(period.toRef());
        EduProgram program = CollectionUtils.first(edu.findProgramsByQuery(new EduProgramQuery().whereName().is(programName)
                .wherePeriod().includeAll(allParents).end()
                .whereHomeInstitution().include(institution.toRef()).end()
        )).get();
        // Using orNull instead of get lets a missing program level be created from this row's
        // name, level, period and program. It is created even when the row then turns out to name
        // an existing group.
        EduProgramLevel programLevel = CollectionUtils.first(edu.findProgramLevelsByQuery(
                new EduProgramLevelQuery().whereName().is(programLevelName)
                        .whereProgram().include(program.toRef()).end()
        )).orNull();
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
        if (courseGroup == null) {
            courseGroup = new EduCourseGroup();
            courseGroup.setName(courseGroupName);
            // The group's short name comes from the row's code column.
            courseGroup.setShortName(coursePlanCode);
            courseGroup.setProgram(program.toRef());
            edu.addCourseGroup(courseGroup);
            // The level's set of groups may be null, as on a level just created above, so the set
            // is made before the new group's ref is added; updateProgramLevel then stores the
            // changed level.
            if (programLevel.getCourseGroups() == null) {
                programLevel.setCourseGroups(new HashSet<>());
            }
            programLevel.getCourseGroups().add(courseGroup.toRef());
            edu.updateProgramLevel(programLevel);
        } else {
            return false;
        }
        return true;
    }
}
