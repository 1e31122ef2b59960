/*
 * Maps a teacher's commitment to the MongoDB collection EduTeacherCommitment. It links a period,
 * identity, degree, situation, discipline, department and institution by reference, and also holds
 * bank, social security and load details. Lombok generates accessors, and its equals, hashCode and
 * toString also cover the fields inherited from the superclass.
 */
package net.obnevex.protos.edu.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.common.dto.FncBankAccountInfo;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.edu.infra.model.EduTeacherCommitmentLoad;
import net.obnevex.protos.edu.infra.ref.EduDisciplineRef;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduTeacherDegreeRef;
import net.obnevex.protos.edu.infra.ref.EduTeacherSituationRef;
import net.obnevex.protos.identities.dal.mongodb.entity.MongoAppIdentity;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document("EduTeacherCommitment")
public class MongoEduTeacherCommitment extends MongoAppHomeEntity {

    private EduPeriodRef period;
    private AppIdentityRef identity;
    /**
     * Stores a whole identity document inline beside the identity reference, rather than only a
     * pointer to it.
     */
    private MongoAppIdentity identitySnapshot;
    private EduTeacherDegreeRef degree;
    private EduTeacherSituationRef situation;
    private EduDisciplineRef discipline;
    /**
     * Lombok compares this array element by element in equals and hashCode, not by array identity.
     */
    private EduDisciplineRef[] allDisciplines;
    private AppInstitutionDepartmentRef department;
    private AppInstitutionRef institution;
    /**
     * Every newly constructed instance starts enabled, while loadConfirmed starts false.
     */
    private boolean enabled=true;
    private boolean loadConfirmed;
    private FncBankAccountInfo bankAccount;
    private String socialSecurityId;
    private EduTeacherCommitmentLoad load;
}
