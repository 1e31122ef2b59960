/*
 * A persistent Edu entity that records a teacher commitment's interest in a course plan or
 * assignment for one period. Interest is expressed as a proposal and as a wish, and each has its
 * own date and acceptance flag. Lombok generates accessors and equality, and equality includes
 * AppHomeEntity's fields.
 */
package net.obnevex.protos.edu.infra.entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.edu.infra.ref.EduCourseAssignmentRef;
import net.obnevex.protos.edu.infra.ref.EduCourseIntentRef;
import net.obnevex.protos.edu.infra.ref.EduCoursePlanRef;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduProgramLevelRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.edu.infra.ref.EduTeacherCommitmentRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

@TypeScriptModel("Edu")
@AppPersistentEntity(module = "Edu")
@Data
@EqualsAndHashCode(callSuper = true)
public class EduCourseIntent extends AppHomeEntity {
    private EduPeriodRef period;
    private AppInstitutionRef institution;
    private AppInstitutionDepartmentRef department;
    private EduProgramRef program;
    private EduProgramLevelRef programLevel;
    private EduCoursePlanRef coursePlan;
    private EduCourseAssignmentRef assignment;
    private EduTeacherCommitmentRef teacher;
    /**
     * The flag, its date and its acceptance are independent fields. Nothing here sets proposalDate
     * when proposal becomes true, or clears acceptedProposal when proposal becomes false.
     */
    private boolean proposal;
    private Instant proposalDate;
    private boolean acceptedProposal;
    /**
     * The wish uses the same layout. All flags start false and both dates start null.
     */
    private boolean wish;
    private Instant wishDate;
    private boolean acceptedWish;

    public EduCourseIntent() {
    }

    @Override
    public EduCourseIntentRef toRef() {
        return EduCourseIntentRef.of(this);
    }
}
