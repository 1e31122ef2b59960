package net.obnevex.protos.edu.teachers.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.teachers.infra.ref.EduTeacherCommitmentRef;
import net.obnevex.protos.edu.teachers.infra.ref.EduTeacherDegreeRef;
import net.obnevex.protos.edu.teachers.infra.ref.EduTeacherSituationRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

@AppJsonAware
@TypeScriptModel("EduTeachers")
@Generated
@GeneratorKeep
public class EduTeacherCommitmentQuery extends AppEntityQuery<EduTeacherCommitmentQuery, EduTeacherCommitmentRef> {
    private AppQuerySelector<AppInstitutionRef,EduTeacherCommitmentQuery> institution=new AppQuerySelector<>(AppInstitutionRef.class,this);
    private AppQuerySelector<AppIdentityRef,EduTeacherCommitmentQuery> identity=new AppQuerySelector<>(AppIdentityRef.class,this);
    private AppQuerySelector<AppInstitutionDepartmentRef,EduTeacherCommitmentQuery> department=new AppQuerySelector<>(AppInstitutionDepartmentRef.class,this);
    private AppQuerySelector<EduTeacherSituationRef,EduTeacherCommitmentQuery> situation=new AppQuerySelector<>(EduTeacherSituationRef.class,this);
    private AppQuerySelector<EduTeacherDegreeRef,EduTeacherCommitmentQuery> degree=new AppQuerySelector<>(EduTeacherDegreeRef.class,this);
    private AppQuerySelector<EduPeriodRef,EduTeacherCommitmentQuery> period=new AppQuerySelector<>(EduPeriodRef.class,this);

    public EduTeacherCommitmentQuery() {
        super(EduTeacherCommitmentRef.class);
    }

    public EduTeacherCommitmentQuery(EduTeacherCommitmentQueryData data) {
        super(EduTeacherCommitmentRef.class, data);
        this.institution.copyFrom(data.getInstitution());
        this.department.copyFrom(data.getDepartment());
        this.situation.copyFrom(data.getSituation());
        this.degree.copyFrom(data.getDegree());
        this.period.copyFrom(data.getPeriod());
        this.identity.copyFrom(data.getIdentity());
    }

    public AppQuerySelector<AppInstitutionRef, EduTeacherCommitmentQuery> whereInstitution(){
        return institution;
    }
    public AppQuerySelector<AppInstitutionDepartmentRef, EduTeacherCommitmentQuery> whereDepartment(){
        return department;
    }
    public AppQuerySelector<EduTeacherSituationRef, EduTeacherCommitmentQuery> whereSituation(){
        return situation;
    }
    public AppQuerySelector<EduTeacherDegreeRef, EduTeacherCommitmentQuery> whereDegree(){
        return degree;
    }
    public AppQuerySelector<EduPeriodRef, EduTeacherCommitmentQuery> wherePeriod(){
        return period;
    }
    public AppQuerySelector<AppIdentityRef, EduTeacherCommitmentQuery> whereIdentity(){
        return identity;
    }
}
