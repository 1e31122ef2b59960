/*
 * Hooks into course-plan adds and updates. It requires a course group and a program level, then
 * copies home institution, department, program and period from the stored course group. For a
 * group saved through EduCourseGroupInterceptor, those values are the ones that hook took from its
 * program.
 */
package net.obnevex.protos.edu.service.impl.interceptor;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.edu.infra.entity.EduCourseGroup;
import net.obnevex.protos.edu.infra.entity.EduCoursePlan;
import net.obnevex.protos.edu.infra.ref.EduCourseGroupRef;
import net.obnevex.protos.edu.service.api.EduModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(
        module = "Edu",
        types = EduCoursePlan.class
)
@Component
public class EduCoursePlanInterceptor{

    @Autowired
    private EduModule edu;

    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE}
    )
    public void onAddOrUpdate(AppInterceptorEvent event) {
        EduCoursePlan value = event.getUserValue();
        EduCourseGroupRef courseGroupRef = value.getCourseGroup();
        NAssert.requireNonNull(courseGroupRef,"courseGroup");
        // The program level must be present but none of its fields is used here.
        NAssert.requireNonNull(value.getProgramLevel(),"programLevel");
        // The course group is loaded by id so the copied fields come from its stored state, not
        // from the ref.
        EduCourseGroup courseGroup = edu.findCourseGroupById(courseGroupRef.getId()).get();
        value.setHomeInstitution(courseGroup.getHomeInstitution());
        value.setDepartment(courseGroup.getDepartment());
        value.setProgram(courseGroup.getProgram());
        // Program type is not copied onto the plan by this hook.
        value.setPeriod(courseGroup.getPeriod());
    }
}
