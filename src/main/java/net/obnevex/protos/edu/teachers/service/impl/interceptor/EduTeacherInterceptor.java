/*
 * Before an identity is added or updated, this interceptor normalizes its teacher info when that
 * info exists and is enabled. It ensures there is a current commitment and that the commitment
 * list exists and contains it. Each listed commitment that has a department but no home
 * institution takes that department's home institution. Identities without teacher info, or with
 * it disabled, pass through unchanged.
 */
package net.obnevex.protos.edu.teachers.service.impl.interceptor;

import java.util.ArrayList;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.edu.infra.entity.EduTeacherCommitment;
import net.obnevex.protos.edu.infra.model.EduTeacherInfo;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionDepartment;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(
        module = "EduTeachers", types = {
        AppIdentity.class
}
)
@Component
public class EduTeacherInterceptor {

    @Autowired
    private AppCoreModule core;
    @Autowired
    private AppInstitutionsModule institutionsModule;

    @AppEntityInterceptor(phases = {
            AppEntityInterceptorPhase.BEFORE_ADD,
            AppEntityInterceptorPhase.BEFORE_UPDATE
    }
    )
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        AppIdentity a = (AppIdentity) event.getUserValue();
        EduTeacherInfo teacherInfo = a.getInfo(EduTeacherInfo.TEACHER);
        if (teacherInfo != null && teacherInfo.isEnabled()) {
            if (teacherInfo.getActual() == null) {
                teacherInfo.setActual(new EduTeacherCommitment());
            }
            if (teacherInfo.getActuals() == null) {
                teacherInfo.setActuals(new ArrayList<>());
            }
            // The current commitment, including a freshly created empty one, is appended only when
            // no listed entry equals it, so repeated updates do not add it twice.
            if (!teacherInfo.getActuals().contains(teacherInfo.getActual())) {
                teacherInfo.getActuals().add(teacherInfo.getActual());
            }
            for (EduTeacherCommitment actual : teacherInfo.getActuals()) {
                // A home institution that is already set is kept. With no department there is
                // nothing to look up. Otherwise the department is loaded by id, and get() takes it
                // from the result.
                if (actual.getHomeInstitution() == null && actual.getDepartment() != null) {
                    AppInstitutionDepartment department = institutionsModule.findDepartmentById(actual.getDepartment().getId()).get();
                    actual.setHomeInstitution(department.getHomeInstitution());
                }
            }

        }
    }

}
