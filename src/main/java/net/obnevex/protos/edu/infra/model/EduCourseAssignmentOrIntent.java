/*
 * Plain data holder that pairs one course plan with one teacher commitment and the department,
 * program, course type and class references around it. It also carries flags saying whether the
 * pairing is a wish, a proposal or an assignment. Lombok's @Data supplies the accessors, equals,
 * hashCode and toString.
 */
package net.obnevex.protos.edu.infra.model;

import java.util.Set;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.edu.infra.ref.EduClassRef;
import net.obnevex.protos.edu.infra.ref.EduCoursePlanRef;
import net.obnevex.protos.edu.infra.ref.EduCourseTypeRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.edu.infra.ref.EduProgramTypeRef;
import net.obnevex.protos.edu.infra.ref.EduTeacherCommitmentRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

@Data
@TypeScriptModel("EduTeachers")
public class EduCourseAssignmentOrIntent {

    // ---------------------
    // Course Plan
    // ---------------------
    private EduCoursePlanRef coursePlan;
    private String discriminator;
    private Set<String> labels;

    // ---------------------
    // Teacher
    // ---------------------
    private EduTeacherCommitmentRef teacher;

    // ---------------------
    // Department
    // ---------------------
    private AppInstitutionDepartmentRef courseDepartment;
    private AppInstitutionDepartmentRef ownerDepartment;

    // ---------------------
    // Program
    // ---------------------
    private EduProgramRef program;
    private EduProgramTypeRef programType;
    private EduCourseTypeRef courseType;

    // ---------------------
    // Class
    // ---------------------
    private EduClassRef eduClass;

    // ---------------------
    // Rules / intent support
    // ---------------------
    private boolean supportsProposals;
    /**
     * These two capability flags and the relation flags below are independent booleans, and
     * nothing in this class ties them together.
     */
    private boolean supportsWish;

    // ---------------------
    // Relation
    // ---------------------
    private boolean wish;
    private boolean proposal;
    /**
     * The three relation flags are separate fields, so more than one can be true at once, and all
     * of them take part in the generated equals and hashCode.
     */
    private boolean assigned;
}
