/*
 * Maps one student's subscription in the EduStudentSubscription collection: the student, their
 * period, department, program, level and class, the subscription number and status, the curriculum
 * outcome and the result figures. Lombok generates the accessors, and equality and toString also
 * cover the inherited fields.
 */
package net.obnevex.protos.edu.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.edu.infra.ref.EduClassRef;
import net.obnevex.protos.edu.infra.ref.EduCurriculumAppreciationRef;
import net.obnevex.protos.edu.infra.ref.EduCurriculumLevelRef;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduProgramLevelRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.edu.infra.ref.EduStudentSubscriptionStatusRef;
import net.obnevex.protos.identities.dal.mongodb.entity.MongoAppIdentity;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("EduStudentSubscription")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoEduStudentSubscription extends MongoAppHomeEntity {
    private AppIdentityRef identity;
    /**
     * A whole identity object is kept beside the identity reference; as a plain nested field,
     * Spring Data stores it inside this document.
     */
    private MongoAppIdentity identitySnapshot;
    private String photo;

    private EduPeriodRef period;
    private AppInstitutionDepartmentRef department;
    private EduProgramRef program;
    private EduProgramLevelRef programLevel;
    private EduClassRef eduClass;
    private String subscriptionNumber;
    private EduStudentSubscriptionStatusRef status;
    private EduCurriculumLevelRef curriculumLevel;
    private EduCurriculumAppreciationRef curriculumAppreciation;
    /**
     * Score, rank, rankMax and enabled are primitives, so a new instance holds zero or false until
     * they are set.
     */
    private double score;
    private int rank;
    private int rankMax;
    private boolean enabled;
}
