package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduCourseGroupRef;
import net.obnevex.protos.edu.infra.ref.EduCoursePlanRef;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduProgramLevelRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.edu.infra.ref.EduProgramTypeRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

@AppJsonAware
@TypeScriptModel("Edu")
@Generated
@GeneratorKeep
public class EduCoursePlanQuery extends AppHomeEntityQuery<EduCoursePlanQuery, EduCoursePlanRef>{
    private AppQuerySelector<AppInstitutionDepartmentRef,EduCoursePlanQuery> department=new AppQuerySelector<>(AppInstitutionDepartmentRef.class,this);
    private AppQuerySelector<EduPeriodRef,EduCoursePlanQuery> period=new AppQuerySelector<>(EduPeriodRef.class,this);
    private AppQuerySelector<EduProgramLevelRef,EduCoursePlanQuery> programLevel=new AppQuerySelector<>(EduProgramLevelRef.class,this);
    private AppQuerySelector<EduProgramRef,EduCoursePlanQuery> program=new AppQuerySelector<>(EduProgramRef.class,this);
    private AppQuerySelector<EduProgramTypeRef,EduCoursePlanQuery> programType=new AppQuerySelector<>(EduProgramTypeRef.class,this);
    private AppQuerySelector<EduCourseGroupRef,EduCoursePlanQuery> courseGroup=new AppQuerySelector<>(EduCourseGroupRef.class,this);
    private AppQuerySelector<Integer,EduCoursePlanQuery> level=new AppQuerySelector<>(Integer.class,this);
    private AppQuerySelector<String,EduCoursePlanQuery> responsibleAvailability=new AppQuerySelector<>(String.class,this);

    public EduCoursePlanQuery() {
        super(EduCoursePlanRef.class);
    }
    public EduCoursePlanQuery(EduCoursePlanQueryData data) {
        super(EduCoursePlanRef.class, data);
        period.copyFrom(data.getPeriod());
        department.copyFrom(data.getDepartment());
        program.copyFrom(data.getProgram());
        programLevel.copyFrom(data.getProgramLevel());
        courseGroup.copyFrom(data.getCourseGroup());
        fillSelectorOfIntegers(level,data.getLevel());
        fillSelectorOfIntegers(level,data.getLevel());
        fillSelectorOfStrings(responsibleAvailability,data.getResponsibleAvailability());
    }

    public AppQuerySelector<EduProgramLevelRef,EduCoursePlanQuery> whereProgramLevel(){
        return programLevel;
    }
    public AppQuerySelector<AppInstitutionDepartmentRef, EduCoursePlanQuery> whereDepartment() {
        return department;
    }

    public AppQuerySelector<EduPeriodRef, EduCoursePlanQuery> wherePeriod() {
        return period;
    }

    public AppQuerySelector<EduProgramRef, EduCoursePlanQuery> whereProgram() {
        return program;
    }

    public AppQuerySelector<EduProgramTypeRef, EduCoursePlanQuery> whereProgramType() {
        return programType;
    }

    public AppQuerySelector<EduCourseGroupRef, EduCoursePlanQuery> whereCourseGroup() {
        return courseGroup;
    }

    public AppQuerySelector<Integer, EduCoursePlanQuery> whereLevel() {
        return level;
    }

    public AppQuerySelector<String, EduCoursePlanQuery> whereResponsibleAvailability() {
        return responsibleAvailability;
    }
}
