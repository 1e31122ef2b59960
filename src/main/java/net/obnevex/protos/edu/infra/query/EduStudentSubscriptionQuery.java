package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduClassRef;
import net.obnevex.protos.edu.infra.ref.EduCurriculumAppreciationRef;
import net.obnevex.protos.edu.infra.ref.EduCurriculumLevelRef;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduProgramLevelRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.edu.infra.ref.EduStudentSubscriptionRef;
import net.obnevex.protos.edu.infra.ref.EduStudentSubscriptionStatusRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

@AppJsonAware
@TypeScriptModel(value = "EduStudents")
@Generated
public class EduStudentSubscriptionQuery extends AppHomeEntityQuery<EduStudentSubscriptionQuery, EduStudentSubscriptionRef> {
    private AppQuerySelector<AppIdentityRef, EduStudentSubscriptionQuery> identity = new AppQuerySelector<>(AppIdentityRef.class, this);
    private AppQuerySelector<EduPeriodRef, EduStudentSubscriptionQuery> period = new AppQuerySelector<>(EduPeriodRef.class, this);
    private AppQuerySelector<AppInstitutionDepartmentRef, EduStudentSubscriptionQuery> department = new AppQuerySelector<>(AppInstitutionDepartmentRef.class, this);
    private AppQuerySelector<EduProgramRef, EduStudentSubscriptionQuery> program = new AppQuerySelector<>(EduProgramRef.class, this);
    private AppQuerySelector<EduProgramLevelRef, EduStudentSubscriptionQuery> programLevel = new AppQuerySelector<>(EduProgramLevelRef.class, this);
    private AppQuerySelector<EduClassRef, EduStudentSubscriptionQuery> eduClass = new AppQuerySelector<>(EduClassRef.class, this);
    private AppQuerySelector<String, EduStudentSubscriptionQuery> subscriptionNumber = new AppQuerySelector<String, EduStudentSubscriptionQuery>(String.class, this);
    private AppQuerySelector<EduStudentSubscriptionStatusRef, EduStudentSubscriptionQuery> status = new AppQuerySelector<>(EduStudentSubscriptionStatusRef.class, this);
    private AppQuerySelector<EduCurriculumLevelRef, EduStudentSubscriptionQuery> curriculumLevel = new AppQuerySelector<>(EduCurriculumLevelRef.class, this);
    private AppQuerySelector<EduCurriculumAppreciationRef, EduStudentSubscriptionQuery> curriculumAppreciation = new AppQuerySelector<>(EduCurriculumAppreciationRef.class, this);
    private AppQuerySelector<Boolean, EduStudentSubscriptionQuery> enabled = new AppQuerySelector<Boolean, EduStudentSubscriptionQuery>(Boolean.class, this);

    public EduStudentSubscriptionQuery() {
        super(EduStudentSubscriptionRef.class);
    }

    public EduStudentSubscriptionQuery(EduStudentSubscriptionQueryData data) {
        super(EduStudentSubscriptionRef.class,data);
        identity.copyFrom(data.getIdentity());
        period.copyFrom(data.getPeriod());
        department.copyFrom(data.getDepartment());
        program.copyFrom(data.getProgram());
        programLevel.copyFrom(data.getProgramLevel());
        eduClass.copyFrom(data.getEduClass());
        status.copyFrom(data.getStatus());
        curriculumLevel.copyFrom(data.getCurriculumLevel());
        curriculumAppreciation.copyFrom(data.getCurriculumAppreciation());
        fillSelectorOfStrings(subscriptionNumber,data.getSubscriptionNumber());
        fillSelectorOfBoolean(enabled,data.getEnabled());
    }

    public AppQuerySelector<AppIdentityRef, EduStudentSubscriptionQuery> whereIdentity() {
        return identity;
    }

    public AppQuerySelector<EduPeriodRef, EduStudentSubscriptionQuery> wherePeriod() {
        return period;
    }

    public AppQuerySelector<AppInstitutionDepartmentRef, EduStudentSubscriptionQuery> whereDepartment() {
        return department;
    }

    public AppQuerySelector<EduProgramRef, EduStudentSubscriptionQuery> whereProgram() {
        return program;
    }

    public AppQuerySelector<EduProgramLevelRef, EduStudentSubscriptionQuery> whereProgramLevel() {
        return programLevel;
    }
    public AppQuerySelector<EduClassRef, EduStudentSubscriptionQuery> whereEduClass() {
        return eduClass;
    }

    public AppQuerySelector<String, EduStudentSubscriptionQuery> whereSubscriptionNumber() {
        return subscriptionNumber;
    }

    public AppQuerySelector<EduStudentSubscriptionStatusRef, EduStudentSubscriptionQuery> whereStatus() {
        return status;
    }

    public AppQuerySelector<EduCurriculumLevelRef, EduStudentSubscriptionQuery> whereCurriculumLevel() {
        return curriculumLevel;
    }

    public AppQuerySelector<EduCurriculumAppreciationRef, EduStudentSubscriptionQuery> whereCurriculumAppreciation() {
        return curriculumAppreciation;
    }

    public AppQuerySelector<Boolean, EduStudentSubscriptionQuery> whereEnabled() {
        return enabled;
    }
}
