package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeHomeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduClassRef;
import net.obnevex.protos.edu.infra.ref.EduClassTypeRef;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

@AppJsonAware
@Generated
@GeneratorKeep
@TypeScriptModel("Edu")
public class EduClassQuery extends AppTreeHomeEntityQuery<EduClassQuery, EduClassRef> {
    private AppQuerySelector<EduClassTypeRef, EduClassQuery> type= new AppQuerySelector<>(EduClassTypeRef.class, this);
    private AppQuerySelector<EduPeriodRef, EduClassQuery> period= new AppQuerySelector<>(EduPeriodRef.class, this);
    private AppQuerySelector<AppInstitutionDepartmentRef, EduClassQuery> department= new AppQuerySelector<>(AppInstitutionDepartmentRef.class, this);
    private AppQuerySelector<EduProgramRef, EduClassQuery> program= new AppQuerySelector<>(EduProgramRef.class, this);

    public EduClassQuery() {
        super(EduClassRef.class);
    }

    public EduClassQuery(EduClassQueryData data) {
        super(EduClassRef.class, data);
        type.copyFrom(data.getType());
        period.copyFrom(data.getPeriod());
        department.copyFrom(data.getDepartment());
        program.copyFrom(data.getProgram());
    }

    public AppQuerySelector<EduClassTypeRef, EduClassQuery> whereType() {
        return type;
    }

    public AppQuerySelector<EduPeriodRef, EduClassQuery> wherePeriod() {
        return period;
    }

    public AppQuerySelector<AppInstitutionDepartmentRef, EduClassQuery> whereDepartment() {
        return department;
    }

    public AppQuerySelector<EduProgramRef, EduClassQuery> whereProgram() {
        return program;
    }
}
