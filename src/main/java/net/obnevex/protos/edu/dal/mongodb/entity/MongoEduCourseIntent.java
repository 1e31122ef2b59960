package net.obnevex.protos.edu.dal.mongodb.entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.edu.infra.ref.EduCourseAssignmentRef;
import net.obnevex.protos.edu.infra.ref.EduCoursePlanRef;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduProgramLevelRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.edu.infra.ref.EduTeacherCommitmentRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Stored in the EduCourseIntent collection; equals, hashCode and toString also take in the state
 * inherited from MongoAppHomeEntity, not just the fields below.
 */
@Data
@Document(value = "EduCourseIntent")
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@NoArgsConstructor
public class MongoEduCourseIntent extends MongoAppHomeEntity {
    private EduPeriodRef period;
    private AppInstitutionRef institution;
    private AppInstitutionDepartmentRef department;
    private EduProgramRef program;
    private EduProgramLevelRef programLevel;
    private EduCoursePlanRef coursePlan;
    private EduCourseAssignmentRef assignment;//when a student (or any other) has proposed the course and accepted as an assignment by the institution
    private EduTeacherCommitmentRef teacher;//when the course proposal has reached the teacher and he might have accepted it.
    /**
     * Each flag below is a primitive boolean that reads as false when absent from the document,
     * while its paired Instant stays null until set; nothing in this class keeps a flag and its
     * date in step.
     */
    private boolean proposal;//when the student (or other) proposed a way to teach that course
    private Instant proposalDate;//when the student (or other) proposed a way to teach that course
    private boolean acceptedProposal;//when the student (or other) proposed a way to teach that course and teacher accepted the proposal as a course
    private boolean wish;//something similar to proposal (differs by nature: no constraints),  that course is wished.
    private Instant wishDate;//something similar to proposal (differs by nature: no constraints),  that course is wished.
    private boolean acceptedWish;//something similar to proposal (differs by nature: no constraints), ... such that the system has accepted wish as a request and the assignment command has been issued
}
