package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduProgramLevelRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.edu.infra.ref.EduProgramTypeRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

@AppJsonAware
@TypeScriptModel(value = "Edu")
@Generated
@GeneratorKeep
public class EduProgramLevelQuery extends AppHomeEntityQuery<EduProgramLevelQuery, EduProgramLevelRef> {
    private AppQuerySelector<AppInstitutionDepartmentRef, EduProgramLevelQuery> department = new AppQuerySelector<>(AppInstitutionDepartmentRef.class, this);
    private AppQuerySelector<EduPeriodRef, EduProgramLevelQuery> period = new AppQuerySelector<>(EduPeriodRef.class, this);
    private AppQuerySelector<EduProgramTypeRef, EduProgramLevelQuery> programType = new AppQuerySelector<>(EduProgramTypeRef.class, this);
    private AppQuerySelector<EduProgramRef, EduProgramLevelQuery> program = new AppQuerySelector<>(EduProgramRef.class, this);
    private AppQuerySelector<Integer, EduProgramLevelQuery> level = new AppQuerySelector<Integer, EduProgramLevelQuery>(Integer.class, this);

    public EduProgramLevelQuery() {
        super(EduProgramLevelRef.class);
    }

    public EduProgramLevelQuery(EduProgramLevelQueryData data) {
        super(EduProgramLevelRef.class, data);
        department.copyFrom(data.getDepartment());
        period.copyFrom(data.getPeriod());
        programType.copyFrom(data.getProgramType());
        program.copyFrom(data.getProgram());
        fillSelectorOfIntegers(level,data.getLevel());
    }

    public AppQuerySelector<AppInstitutionDepartmentRef, EduProgramLevelQuery> whereDepartment() {
        return department;
    }

    public AppQuerySelector<EduPeriodRef, EduProgramLevelQuery> wherePeriod() {
        return period;
    }

    public AppQuerySelector<EduProgramTypeRef, EduProgramLevelQuery> whereProgramType() {
        return programType;
    }

    public AppQuerySelector<EduProgramRef, EduProgramLevelQuery> whereProgram() {
        return program;
    }

    public AppQuerySelector<Integer, EduProgramLevelQuery> whereLevel() {
        return level;
    }
}
