/*
 * Holds one course-plan record that ties a plan to its period, department, program, level,
 * discipline and course group, along with its load, group count, week load, evaluation, credit,
 * limits, syllabus and evaluated data. Lombok generates the accessors and equality, and the record
 * can be turned into its reference type.
 */
package net.obnevex.protos.edu.infra.entity;

import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.CalculatedField;
import net.obnevex.protos.core.infra.decorator.Summary;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.UniqueNameDiscriminant;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.edu.infra.model.EduCoursePlanCredit;
import net.obnevex.protos.edu.infra.model.EduCoursePlanEvaluated;
import net.obnevex.protos.edu.infra.model.EduCoursePlanEvaluation;
import net.obnevex.protos.edu.infra.model.EduCoursePlanGroupCount;
import net.obnevex.protos.edu.infra.model.EduCoursePlanPlanLimits;
import net.obnevex.protos.edu.infra.model.EduCoursePlanWeekLoad;
import net.obnevex.protos.edu.infra.model.EduLoad;
import net.obnevex.protos.edu.infra.model.WithEduPeriod;
import net.obnevex.protos.edu.infra.ref.EduCourseGroupRef;
import net.obnevex.protos.edu.infra.ref.EduCoursePlanRef;
import net.obnevex.protos.edu.infra.ref.EduCoursePlanSyllabusRef;
import net.obnevex.protos.edu.infra.ref.EduDisciplineRef;
import net.obnevex.protos.edu.infra.ref.EduPedagogicalCoreRef;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduProgramLevelRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

@UIPath("Education/StudyPlan")
@Data
@AppPersistentEntity(module = "Edu")
@TypeScriptModel("Edu")
@EqualsAndHashCode(callSuper = true)
@UniqueName
public class EduCoursePlan extends AppHomeEntity implements WithEduPeriod {

    @UIPath("Main")
    @CalculatedField
    private EduPeriodRef period;

    @Summary
    @CalculatedField
    private AppInstitutionDepartmentRef department;

    @Summary
    @CalculatedField
    private EduProgramRef program;

    @UniqueNameDiscriminant
    private EduProgramLevelRef programLevel;

    @Summary
    private EduPedagogicalCoreRef delegate;
    private EduDisciplineRef discipline;

    /**
     * No initializer and no constructor sets it, so labels is null, not an empty set, until
     * assigned; callers must check before iterating.
     */
    private Set<String> labels;

    private EduCourseGroupRef courseGroup;

    /**
     * Being a primitive int, position starts at 0 on a new instance rather than null.
     */
    private int position;

    private EduLoad load;

    private EduCoursePlanGroupCount groupCount;

    private EduCoursePlanWeekLoad weekLoad;

    private EduCoursePlanEvaluation evaluation;
    private EduCoursePlanCredit credit;

    private EduCoursePlanPlanLimits planLimits;

    private EduCoursePlanSyllabusRef syllabus;

    private EduCoursePlanEvaluated evaluated;

    private String responsibleAvailability;

    @Override
    public EduCoursePlanRef toRef() {
        // Builds the reference by passing this whole entity to the static factory on
        // EduCoursePlanRef.
        return EduCoursePlanRef.of(this);
    }

    public EduCoursePlan() {
    }
}
