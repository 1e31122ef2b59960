/*
 * Persistent record of a teacher's commitment, joining a teacher identity to an academic period,
 * with degree, situation, discipline, department, bank details and teaching load. It extends
 * AppHomeEntity and turns itself into a reference through toRef. Lombok writes its getters,
 * setters and toString, and an equals/hashCode that also includes the superclass fields.
 */
package net.obnevex.protos.edu.infra.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.infra.common.dto.FncBankAccountInfo;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.CalculatedField;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.edu.infra.model.EduTeacherCommitmentLoad;
import net.obnevex.protos.edu.infra.ref.EduDisciplineRef;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduTeacherCommitmentRef;
import net.obnevex.protos.edu.infra.ref.EduTeacherDegreeRef;
import net.obnevex.protos.edu.infra.ref.EduTeacherSituationRef;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/Education")
@TypeScriptModel("Edu")
@AppPersistentEntity(module = "Edu")
public class EduTeacherCommitment extends AppHomeEntity {

    /**
     * Both period and identity are stored as references, not as full entities.
     */
    private EduPeriodRef period;
    private AppIdentityRef identity;

    /**
     * Full AppIdentity object kept beside the identity reference; each has its own setter, and
     * nothing here keeps the two in step.
     */
    private AppIdentity identitySnapshot;

    //refs
    private EduTeacherDegreeRef degree;
    private EduTeacherSituationRef situation;
    /**
     * A single discipline, held apart from allDisciplines; no code here ties one to the other.
     */
    private EduDisciplineRef discipline;
    /**
     * Lombok's getter and setter pass this array through as is, so changes a caller makes to it
     * show in this entity.
     */
    private EduDisciplineRef[] allDisciplines;

    private AppInstitutionDepartmentRef department;


    //-- calculated fields
    @CalculatedField
    private AppInstitutionRef institution;

    /**
     * means the commitment of this teacher is accepted and enabled
     */
    private boolean enabled = true;
    /**
     * means the load of this teacher is confirmed
     */
    private boolean loadConfirmed;

    private FncBankAccountInfo bankAccount;
    private String socialSecurityId;

    /**
     * Load details are held as their own model object, while loadConfirmed above is a separate
     * flag that is set by hand.
     */
    private EduTeacherCommitmentLoad load;

    @Override
    public EduTeacherCommitmentRef toRef() {
        // Passes this entity to EduTeacherCommitmentRef.of and returns the commitment-specific ref
        // type.
        return EduTeacherCommitmentRef.of(this);
    }

}
