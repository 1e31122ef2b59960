package net.obnevex.protos.edu.infra.query;

import java.time.LocalDate;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduCurriculumAppreciationRef;
import net.obnevex.protos.edu.infra.ref.EduProgramLevelRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.edu.infra.ref.EduProgramTypeRef;
import net.obnevex.protos.edu.infra.ref.EduStudentMilestoneRef;
import net.obnevex.protos.edu.infra.ref.EduStudentSubscriptionStatusRef;

@AppJsonAware
@TypeScriptModel(value = "EduStudents")
@Generated
public class EduStudentMilestoneQuery extends AppEntityQuery<EduStudentMilestoneQuery, EduStudentMilestoneRef> {
    private AppQuerySelector<EduProgramRef, EduStudentMilestoneQuery> program = new AppQuerySelector<>(EduProgramRef.class, this);
    private AppQuerySelector<EduProgramLevelRef, EduStudentMilestoneQuery> programLevel = new AppQuerySelector<>(EduProgramLevelRef.class, this);
    private AppQuerySelector<EduCurriculumAppreciationRef, EduStudentMilestoneQuery> curriculumAppreciation = new AppQuerySelector<>(EduCurriculumAppreciationRef.class, this);
    private AppQuerySelector<AppIdentityRef, EduStudentMilestoneQuery> identity = new AppQuerySelector<>(AppIdentityRef.class, this);
    private AppQuerySelector<Integer, EduStudentMilestoneQuery> rank = new AppQuerySelector<>(Integer.class, this);
    private AppQuerySelector<Double, EduStudentMilestoneQuery> score = new AppQuerySelector<>(Double.class, this);
    private AppQuerySelector<EduProgramTypeRef, EduStudentMilestoneQuery> programType = new AppQuerySelector<>(EduProgramTypeRef.class, this);
    private AppQuerySelector<LocalDate, EduStudentMilestoneQuery> from = new AppQuerySelector<>(LocalDate.class, this);
    private AppQuerySelector<LocalDate, EduStudentMilestoneQuery> to = new AppQuerySelector<>(LocalDate.class, this);
    private AppQuerySelector<AppInstitutionRef, EduStudentMilestoneQuery> institution = new AppQuerySelector<>(AppInstitutionRef.class, this);
    private AppQuerySelector<EduStudentSubscriptionStatusRef, EduStudentMilestoneQuery> status = new AppQuerySelector<>(EduStudentSubscriptionStatusRef.class, this);

    public EduStudentMilestoneQuery() {
        super(EduStudentMilestoneRef.class);
    }

    public EduStudentMilestoneQuery(EduStudentMilestoneQueryData data) {
        super(EduStudentMilestoneRef.class,data);
        identity.copyFrom(data.getIdentity());
        programLevel.copyFrom(data.getProgramLevel());
        curriculumAppreciation.copyFrom(data.getCurriculumAppreciation());
        institution.copyFrom(data.getInstitution());
        programType.copyFrom(data.getProgramType());
        program.copyFrom(data.getProgram());
        curriculumAppreciation.copyFrom(data.getCurriculumAppreciation());
        fillSelectorOfIntegers(rank,data.getRank());
        status.copyFrom(data.getStatus());
    }

    public AppQuerySelector<AppIdentityRef, EduStudentMilestoneQuery> whereIdentity() {
        return identity;
    }

    public AppQuerySelector<EduProgramRef, EduStudentMilestoneQuery> whereProgram() {
        return program;
    }

    public AppQuerySelector<EduProgramLevelRef, EduStudentMilestoneQuery> whereProgramLevel() {
        return programLevel;
    }


    public AppQuerySelector<EduProgramTypeRef, EduStudentMilestoneQuery> whereProgramType() {
        return programType;
    }

    public AppQuerySelector<LocalDate, EduStudentMilestoneQuery> whereFrom() {
        return from;
    }

    public AppQuerySelector<LocalDate, EduStudentMilestoneQuery> whereTo() {
        return to;
    }

    public AppQuerySelector<Integer, EduStudentMilestoneQuery> whereRank() {
        return rank;
    }

    public AppQuerySelector<Double, EduStudentMilestoneQuery> whereScore() {
        return score;
    }

    public AppQuerySelector<EduCurriculumAppreciationRef, EduStudentMilestoneQuery> whereCurriculumAppreciation() {
        return curriculumAppreciation;
    }

    public AppQuerySelector<EduStudentSubscriptionStatusRef, EduStudentMilestoneQuery> whereStatus() {
        return status;
    }

    public AppQuerySelector<AppInstitutionRef, EduStudentMilestoneQuery> whereInstitution() {
        return institution;
    }

}
