/*
 * Persistent enrollment record for an identity in a class, level and curriculum, with its number,
 * status, score and ranking. It keeps both a reference to the identity and a full identity copy,
 * and it exposes a photo through the WithPhoto contract. Lombok generates the accessors, and
 * equality also covers the inherited AppHomeEntity fields.
 */
package net.obnevex.protos.edu.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.CalculatedField;
import net.obnevex.protos.core.infra.decorator.PhotoRef;
import net.obnevex.protos.core.infra.decorator.QueryField;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.WithPhoto;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.edu.infra.ref.EduClassRef;
import net.obnevex.protos.edu.infra.ref.EduCurriculumAppreciationRef;
import net.obnevex.protos.edu.infra.ref.EduCurriculumLevelRef;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduProgramLevelRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.edu.infra.ref.EduStudentSubscriptionRef;
import net.obnevex.protos.edu.infra.ref.EduStudentSubscriptionStatusRef;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

@AppPersistentEntity(module = "EduStudents")
@TypeScriptModel("EduStudents")
@Data
@EqualsAndHashCode(callSuper = true)
public class EduStudentSubscription extends AppHomeEntity implements WithPhoto {

    @QueryField
    private AppIdentityRef identity;
    /**
     * Holds a whole AppIdentity beside the identity reference and carries no query marker, unlike
     * the reference.
     */
    private AppIdentity identitySnapshot;
    @PhotoRef
    private String photo;
    /**
     * Period, department and program are marked as calculated, unlike programLevel and eduClass,
     * which are stored as given.
     */
    @CalculatedField
    @QueryField
    private EduPeriodRef period;
    @CalculatedField
    @QueryField
    private AppInstitutionDepartmentRef department;
    @CalculatedField
    @QueryField
    private EduProgramRef program;
    @QueryField
    private EduProgramLevelRef programLevel;
    @QueryField
    private EduClassRef eduClass;
    @QueryField
    private String subscriptionNumber;
    @QueryField
    private EduStudentSubscriptionStatusRef status;

    @QueryField
    private EduCurriculumLevelRef curriculumLevel;
    @QueryField
    private EduCurriculumAppreciationRef curriculumAppreciation;
    /**
     * Score, rank and rankMax are primitives, so unset values read as 0.0 and 0 rather than null,
     * unlike the boxed score on the milestone.
     */
    private double score;
    private int rank;
    private int rankMax;
    /**
     * A primitive boolean, so a new subscription starts disabled until it is set to true.
     */
    @QueryField
    private boolean enabled;


    @Override
    public EduStudentSubscriptionRef toRef() {
        return EduStudentSubscriptionRef.of(this);
    }


}
