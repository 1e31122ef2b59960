/*
 * Records one course assignment in the EduCourseAssignment MongoDB collection, tying a course plan
 * and type, program, class, period, institution and teacher commitment to a load and week value;
 * Lombok derives accessors, equality including inherited fields, and toString.
 */
package net.obnevex.protos.edu.dal.mongodb.entity;

import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.edu.infra.model.EduLoad;
import net.obnevex.protos.edu.infra.ref.EduClassRef;
import net.obnevex.protos.edu.infra.ref.EduCoursePlanRef;
import net.obnevex.protos.edu.infra.ref.EduCourseTypeRef;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.edu.infra.ref.EduTeacherCommitmentRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Document("EduCourseAssignment")
public class MongoEduCourseAssignment extends MongoAppHomeEntity {

    private EduPeriodRef period;
    private AppInstitutionRef institution;
    /**
     * Kept separate from ownerDepartment, so the course's department and the owning department can
     * differ.
     */
    private AppInstitutionDepartmentRef courseDepartment;

    private EduProgramRef program;
    private String fullName;
    private EduCoursePlanRef coursePlan;
    private EduCourseTypeRef courseType;
    private EduClassRef eduClass;
    /**
     * Both this flag and confirmedTeacher are primitives and default to false on a new instance.
     */
    private boolean locked;
    private String discriminator;
    /**
     * Not initialized, so it stays null until set; as a Set it keeps each label only once.
     */
    private Set<String> labels;

    private EduTeacherCommitmentRef teacher;

    private EduLoad load;
    private double valueEffWeek;
    /**
     * A new instance starts at one group rather than zero; the double type allows fractional
     * counts.
     */
    private double groupCount = 1;
    private AppInstitutionDepartmentRef ownerDepartment;

    private boolean confirmedTeacher;

}
