/*
 * A persistent Edu entity for one course assignment. It records the period, institution,
 * departments, program, plan, type and class it belongs to, the teacher commitment that holds it,
 * and its load figures. Lombok generates accessors, toString and equality, and equality also
 * compares AppHomeEntity's fields.
 */
package net.obnevex.protos.edu.infra.entity;

import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.edu.infra.model.EduLoad;
import net.obnevex.protos.edu.infra.ref.EduClassRef;
import net.obnevex.protos.edu.infra.ref.EduCourseAssignmentRef;
import net.obnevex.protos.edu.infra.ref.EduCoursePlanRef;
import net.obnevex.protos.edu.infra.ref.EduCourseTypeRef;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.edu.infra.ref.EduTeacherCommitmentRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

@TypeScriptModel("Edu")
@AppPersistentEntity(module = "Edu")
@Data
@EqualsAndHashCode(callSuper = true)
public class EduCourseAssignment extends AppHomeEntity {
    private EduPeriodRef period;
    private AppInstitutionRef institution;
    /**
     * Kept separate from ownerDepartment, so the two can name different departments.
     */
    private AppInstitutionDepartmentRef courseDepartment;
    private EduProgramRef program;
    private String fullName;
    private EduCoursePlanRef coursePlan;
    private EduCourseTypeRef courseType;
    private EduClassRef eduClass;
    /**
     * The primitive flags locked and confirmedTeacher start false on a new instance.
     */
    private boolean locked;
    private String discriminator;
    /**
     * This field has no initializer, so labels is null until set, not an empty set.
     */
    private Set<String> labels;
    private EduTeacherCommitmentRef teacher;
    private EduLoad load;
    private double valueEffWeek;
    /**
     * Starts at 1 while valueEffWeek starts at 0.0, so a new assignment counts as one group.
     */
    private double groupCount = 1;
    private AppInstitutionDepartmentRef ownerDepartment;
    private boolean confirmedTeacher;

    public EduCourseAssignment() {
    }

    @Override
    public EduCourseAssignmentRef toRef() {
        return EduCourseAssignmentRef.of(this);
    }
}
