package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduTeacherCommitmentRef;
import net.obnevex.protos.edu.infra.ref.EduTeacherDegreeRef;
import net.obnevex.protos.edu.infra.ref.EduTeacherSituationRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

@AppJsonAware
@TypeScriptModel("Edu")
@Generated
@GeneratorKeep
public class EduTeacherCommitmentQuery extends AppEntityQuery<EduTeacherCommitmentQuery, EduTeacherCommitmentRef> {

    private AppQuerySelector<AppInstitutionRef, EduTeacherCommitmentQuery> institution;
    private AppQuerySelector<AppIdentityRef, EduTeacherCommitmentQuery> identity;
    private AppQuerySelector<AppInstitutionDepartmentRef, EduTeacherCommitmentQuery> department;
    private AppQuerySelector<EduTeacherSituationRef, EduTeacherCommitmentQuery> situation;
    private AppQuerySelector<EduTeacherDegreeRef, EduTeacherCommitmentQuery> degree;
    private AppQuerySelector<EduPeriodRef, EduTeacherCommitmentQuery> period;

    public EduTeacherCommitmentQuery() {
        super(EduTeacherCommitmentRef.class);
        institution = new AppQuerySelector<>(AppInstitutionRef.class, this);
        identity = new AppQuerySelector<>(AppIdentityRef.class, this);
        department = new AppQuerySelector<>(AppInstitutionDepartmentRef.class, this);
        situation = new AppQuerySelector<>(EduTeacherSituationRef.class, this);
        degree = new AppQuerySelector<>(EduTeacherDegreeRef.class, this);
        period = new AppQuerySelector<>(EduPeriodRef.class, this);
    }

    public EduTeacherCommitmentQuery(EduTeacherCommitmentQueryData data) {
        super(EduTeacherCommitmentRef.class, data);
        institution = new AppQuerySelector<>(AppInstitutionRef.class, this);
        identity = new AppQuerySelector<>(AppIdentityRef.class, this);
        department = new AppQuerySelector<>(AppInstitutionDepartmentRef.class, this);
        situation = new AppQuerySelector<>(EduTeacherSituationRef.class, this);
        degree = new AppQuerySelector<>(EduTeacherDegreeRef.class, this);
        period = new AppQuerySelector<>(EduPeriodRef.class, this);
        institution.copyFrom(data.getInstitution());
        department.copyFrom(data.getDepartment());
        situation.copyFrom(data.getSituation());
        degree.copyFrom(data.getDegree());
        period.copyFrom(data.getPeriod());
        identity.copyFrom(data.getIdentity());
    }

    public AppQuerySelector<AppInstitutionRef, EduTeacherCommitmentQuery> whereInstitution() {
        return institution;
    }

    public AppQuerySelector<AppInstitutionDepartmentRef, EduTeacherCommitmentQuery> whereDepartment() {
        return department;
    }

    public AppQuerySelector<EduTeacherSituationRef, EduTeacherCommitmentQuery> whereSituation() {
        return situation;
    }

    public AppQuerySelector<EduTeacherDegreeRef, EduTeacherCommitmentQuery> whereDegree() {
        return degree;
    }

    public AppQuerySelector<EduPeriodRef, EduTeacherCommitmentQuery> wherePeriod() {
        return period;
    }

    public AppQuerySelector<AppIdentityRef, EduTeacherCommitmentQuery> whereIdentity() {
        return identity;
    }

}
