/*
 * Two hooks on programs. Before a hard or soft removal, the program's levels and then its course
 * groups are removed. Before an add or update, the program's period is checked and reloaded, its
 * period type is copied, and the home institution is checked against the department. The
 * department's institution takes precedence when it has one. A program must end up with both a
 * period and a home institution, or an IllegalArgumentException is thrown.
 */
package net.obnevex.protos.edu.service.impl.interceptor;

import java.util.Objects;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.edu.infra.entity.EduPeriod;
import net.obnevex.protos.edu.infra.entity.EduProgram;
import net.obnevex.protos.edu.infra.query.EduCourseGroupQuery;
import net.obnevex.protos.edu.infra.query.EduProgramLevelQuery;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.service.api.EduModule;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionDepartment;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(
        module = "Edu",
        types = EduProgram.class
)
@Component
public class EduProgramInterceptor {

    @Autowired
    private EduModule edu;
    @Autowired
    private AppInstitutionsModule institutionsModule;

    /**
     * Runs for both removal kinds, so dependent levels and course groups go away whether the
     * program is hard or soft removed.
     */
    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.BEFORE_HARD_REMOVE, AppEntityInterceptorPhase.BEFORE_SOFT_REMOVE}
    )
    public void onRemove(AppInterceptorEvent event) {
        EduProgram newValue = event.getUserValue();

        // Collects the ids of every level of the program, then removes them in one call.
        String[] lvls = edu.findProgramLevelsByQuery(new EduProgramLevelQuery().whereProgram().is(newValue.toRef()))
                .stream().map(x -> x.getId()).toArray(String[]::new);
        // The remove call is skipped when the program has no levels.
        if (lvls.length > 0) {
            edu.removeProgramLevels(lvls);
        }
        // The same array variable is reused for course-group ids, which are removed after the
        // levels.
        lvls = edu.findCourseGroupsByQuery(new EduCourseGroupQuery().whereProgram().is(newValue.toRef()))
                .stream().map(x -> x.getId()).toArray(String[]::new);
        if (lvls.length > 0) {
            edu.removeCourseGroups(lvls);
        }
    }

    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE}
    )
    public void onAddOrUpdate(AppInterceptorEvent event) {
        EduProgram value = event.getUserValue();
        EduPeriodRef p = value.getPeriod();
        if(p==null){
            throw new IllegalArgumentException("Missing period");
        }
        // The period is reloaded by id so that the stored ref and the period type copied onto the
        // program come from the saved period.
        EduPeriod period = edu.findPeriodById(p.getId()).get();
        value.setPeriod(period.toRef());
        value.setPeriodType(period.getPeriodType());
        AppHomeInstitutionRef institution = value.getHomeInstitution();
        AppInstitutionDepartmentRef d = value.getDepartment();
        // The department is optional. When it is given, its institution decides the program's
        // institution. For example, a program with institution I1 and a department under I2 is
        // rejected, while a program with no institution and a department under I2 gets I2.
        if (d != null) {
            AppInstitutionDepartment department = institutionsModule.findDepartmentById(d.getId()).get();
            AppHomeInstitutionRef depInstitution = department.getHomeInstitution();
            // A department with no institution leaves the program's institution as the caller gave
            // it.
            if (depInstitution != null) {
                if (institution != null) {
                    if (!Objects.equals(institution.getId(), depInstitution.getId())) {
                        throw new IllegalArgumentException("Institution mismatch with department");
                    }
                }
                value.setHomeInstitution(depInstitution);
            }
        }
        // This catches the case where the caller gave no institution and none could be taken from
        // a department.
        if(value.getHomeInstitution()==null){
            throw new IllegalArgumentException("Missing Institution");
        }
    }
}
