/*
 * When an identity with enabled student info is added or updated, makes sure the info has a
 * current subscription and that it appears in the subscription list. It then fills in missing
 * references on every listed subscription. The chain runs from program level to program to
 * department to home institution, and each step fills only a null field from the one above it.
 * Identities without student info, or with it disabled, pass through unchanged.
 */
package net.obnevex.protos.edu.students.service.impl.interceptor;

import java.util.ArrayList;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.edu.infra.entity.EduProgram;
import net.obnevex.protos.edu.infra.entity.EduProgramLevel;
import net.obnevex.protos.edu.service.api.EduModule;
import net.obnevex.protos.edu.infra.entity.EduStudentSubscription;
import net.obnevex.protos.edu.infra.model.EduStudentInfo;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionDepartment;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(
        module = "EduStudents",
        types = AppIdentity.class
)
@Component
public class EduStudentInterceptor {
    @Autowired
    private AppCoreModule core;
    @Autowired
    private AppInstitutionsModule institutionsModule;
    @Autowired
    private EduModule edu;

    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE
            }
    )
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        AppIdentity identity = (AppIdentity) event.getUserValue();
        // Student data lives inside the identity's info under the STUDENT key and is cast to
        // EduStudentInfo.
        EduStudentInfo studentInfo = (EduStudentInfo) identity.getInfo(EduStudentInfo.STUDENT);
        if(studentInfo !=null && studentInfo.isEnabled()){
            if(studentInfo.getActual()==null){
                // A blank subscription is created when none is set, so the list built below has at
                // least one entry.
                studentInfo.setActual(new EduStudentSubscription());
            }
            if(studentInfo.getActuals()==null){
                studentInfo.setActuals(new ArrayList<>());
            }
            // Duplicate detection depends on EduStudentSubscription equality, and the current
            // subscription is appended at most once.
            if(!studentInfo.getActuals().contains(studentInfo.getActual())){
                studentInfo.getActuals().add(studentInfo.getActual());
            }
            // Order matters because each step reads the field the previous step may have just set;
            // for example, a subscription with only a level ends with program, department and home
            // institution all filled.
            for (EduStudentSubscription actual : studentInfo.getActuals()) {
                if(actual.getProgram()==null && actual.getProgramLevel()!=null){
                    actual.setProgram(edu.findProgramLevelById(actual.getProgramLevel().getId()).get().getProgram());
                }
                if(actual.getDepartment()==null && actual.getProgram()!=null){
                    actual.setDepartment(edu.findProgramById(actual.getProgram().getId()).get().getDepartment());
                }
                if(actual.getHomeInstitution()==null && actual.getDepartment()!=null){
                    actual.setHomeInstitution(institutionsModule.findDepartmentById(actual.getDepartment().getId()).get().getHomeInstitution());
                }
            }
        }
    }
}
