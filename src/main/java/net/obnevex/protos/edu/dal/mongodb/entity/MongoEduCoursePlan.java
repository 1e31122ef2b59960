/*
 * Maps one document of the MongoDB collection EduCoursePlan. It extends the shared home entity
 * with references to period, institution, department, program, level, discipline and course group,
 * plus load, evaluation, credit and limit values. Lombok generates the accessors, and with
 * callSuper set, its equality and string output include the superclass fields too.
 */
package net.obnevex.protos.edu.dal.mongodb.entity;

import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.edu.infra.model.EduCoursePlanCredit;
import net.obnevex.protos.edu.infra.model.EduCoursePlanEvaluated;
import net.obnevex.protos.edu.infra.model.EduCoursePlanEvaluation;
import net.obnevex.protos.edu.infra.model.EduCoursePlanGroupCount;
import net.obnevex.protos.edu.infra.model.EduCoursePlanPlanLimits;
import net.obnevex.protos.edu.infra.model.EduCoursePlanWeekLoad;
import net.obnevex.protos.edu.infra.model.EduLoad;
import net.obnevex.protos.edu.infra.ref.EduCourseGroupRef;
import net.obnevex.protos.edu.infra.ref.EduCoursePlanSyllabusRef;
import net.obnevex.protos.edu.infra.ref.EduDisciplineRef;
import net.obnevex.protos.edu.infra.ref.EduPedagogicalCoreRef;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduProgramLevelRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("EduCoursePlan")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoEduCoursePlan extends MongoAppHomeEntity {
    private EduPeriodRef period;
    private AppInstitutionRef institution;
    private AppInstitutionDepartmentRef department;
    private EduProgramRef program;
    private EduProgramLevelRef programLevel;
    private EduPedagogicalCoreRef delegate;
    private EduDisciplineRef discipline;
    /**
     * As a Set, a label string appears at most once, and equality between two plans compares the
     * set contents.
     */
    private Set<String> labels;
    private EduCourseGroupRef courseGroup;
    /**
     * A primitive int cannot hold null and starts at 0 on a new instance.
     */
    private int position;
    private EduLoad load;
    private EduCoursePlanGroupCount groupCount;
    private EduCoursePlanWeekLoad weekLoad;
    private EduCoursePlanEvaluation evaluation;
    private EduCoursePlanCredit credit;
    private EduCoursePlanPlanLimits planLimits;
    /**
     * Holds a reference object rather than the syllabus text, which MongoEduCoursePlanSyllabus
     * maps as a document type of its own.
     */
    private EduCoursePlanSyllabusRef syllabus;
    private EduCoursePlanEvaluated evaluated;
    private String responsibleAvailability;

}
