/*
 * Hooks into course-group adds and updates, requiring a program and filling the group's home
 * institution, period, department and program type from the stored program. Those fields therefore
 * follow the program and not whatever the caller set.
 */
package net.obnevex.protos.edu.service.impl.interceptor;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.edu.infra.entity.EduCourseGroup;
import net.obnevex.protos.edu.infra.entity.EduProgram;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.edu.service.api.EduModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(
        module = "Edu",
        types = EduCourseGroup.class
)
@Component
public class EduCourseGroupInterceptor{

    @Autowired
    private EduModule edu;

    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE}
    )
    public void onAddOrUpdate(AppInterceptorEvent event) {
        EduCourseGroup value = event.getUserValue();
        EduProgramRef program = value.getProgram();
        // A missing program is rejected before any lookup, since every copied field comes from it.
        if(program==null){
            throw new IllegalArgumentException("Missing Program");
        }
        // The ref's id must name a stored program; the fields below come from that record.
        EduProgram programObj=edu.findProgramById(program.getId()).get();
        value.setHomeInstitution(programObj.getHomeInstitution());
        value.setPeriod(programObj.getPeriod());
        value.setDepartment(programObj.getDepartment());
        value.setProgramType(programObj.getProgramType());
        // The caller's program ref is replaced by one built from the loaded program.
        value.setProgram(programObj.toRef());
    }
}
