package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduCourseGroupRef;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.edu.infra.ref.EduProgramTypeRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

@AppJsonAware
@Generated
@GeneratorKeep
@TypeScriptModel("Edu")
public class EduCourseGroupQuery extends AppHomeEntityQuery<EduCourseGroupQuery, EduCourseGroupRef> {
    private AppQuerySelector<AppInstitutionDepartmentRef, EduCourseGroupQuery> department= new AppQuerySelector<>(AppInstitutionDepartmentRef.class, this);
    private AppQuerySelector<EduPeriodRef, EduCourseGroupQuery> period= new AppQuerySelector<>(EduPeriodRef.class, this);
    private AppQuerySelector<EduProgramRef, EduCourseGroupQuery> program= new AppQuerySelector<>(EduProgramRef.class, this);
    private AppQuerySelector<EduProgramTypeRef, EduCourseGroupQuery> programType= new AppQuerySelector<>(EduProgramTypeRef.class, this);

    public EduCourseGroupQuery() {
        super(EduCourseGroupRef.class);
    }

    public EduCourseGroupQuery(EduCourseGroupQueryData data) {
        super(EduCourseGroupRef.class,data);
        period.copyFrom(data.getPeriod());
        program.copyFrom(data.getProgram());
        programType.copyFrom(data.getProgramType());
        department.copyFrom(data.getDepartment());
    }

    public AppQuerySelector<EduPeriodRef, EduCourseGroupQuery> wherePeriod() {
        return period;
    }

    public AppQuerySelector<AppInstitutionDepartmentRef, EduCourseGroupQuery> whereDepartment() {
        return department;
    }

    public AppQuerySelector<EduProgramTypeRef, EduCourseGroupQuery> whereProgramType() {
        return programType;
    }

    public AppQuerySelector<EduProgramRef, EduCourseGroupQuery> whereProgram() {
        return program;
    }
}
