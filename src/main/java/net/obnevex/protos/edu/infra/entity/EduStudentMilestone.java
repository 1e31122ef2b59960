/*
 * Persistent record linking an identity to a program, level, type, institution, status and
 * appreciation, with a score, a rank and a date range. Lombok generates the accessors, and
 * equality also compares the fields inherited from AppHomeEntity.
 */
package net.obnevex.protos.edu.infra.entity;

import java.time.LocalDate;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.QueryField;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.edu.infra.ref.EduCurriculumAppreciationRef;
import net.obnevex.protos.edu.infra.ref.EduProgramLevelRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.edu.infra.ref.EduProgramTypeRef;
import net.obnevex.protos.edu.infra.ref.EduStudentMilestoneRef;
import net.obnevex.protos.edu.infra.ref.EduStudentSubscriptionStatusRef;

@AppPersistentEntity(module = "EduStudents")
@TypeScriptModel("EduStudents")
@Data
@EqualsAndHashCode(callSuper = true)
public class EduStudentMilestone extends AppHomeEntity {


    @QueryField
    private AppIdentityRef identity;
    /**
     * A primitive, so a rank that was never set reads as 0, not null.
     */
    @QueryField
    private int rank;
    /**
     * Boxed, unlike rank, so a missing score stays null instead of becoming 0.0.
     */
    @QueryField
    private Double score;
    @QueryField
    private EduProgramLevelRef programLevel;
    @QueryField
    private EduStudentSubscriptionStatusRef status;
    @QueryField
    private EduProgramRef program;
    @QueryField
    private AppInstitutionRef institution;
    @QueryField
    private EduProgramTypeRef programType;
    @QueryField
    private EduCurriculumAppreciationRef curriculumAppreciation;
    /**
     * Both dates start as null, and this class does not check the order of from and to.
     */
    @QueryField
    private LocalDate from;
    @QueryField
    private LocalDate to;

    /**
     * Java allows this narrower return type as a covariant override, so callers get a milestone
     * reference without a cast.
     */
    @Override
    public EduStudentMilestoneRef toRef() {
        return EduStudentMilestoneRef.of(this);
    }


}
