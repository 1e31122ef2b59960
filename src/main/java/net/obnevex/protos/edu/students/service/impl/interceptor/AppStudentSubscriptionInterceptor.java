/*
 * Normalises an EduStudentSubscription before it is added or updated in the EduStudents module. It
 * resolves the submitted identity and snapshot to one stored identity, creating a user if needed.
 * It then copies that identity's reference and photo onto the subscription. When a program level
 * is set, it walks from the level to its program, and from the program to its home institution and
 * period, overwriting those references. All changes are made in place on the event's user value
 * and nothing is returned.
 */
package net.obnevex.protos.edu.students.service.impl.interceptor;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.edu.infra.entity.EduPeriod;
import net.obnevex.protos.edu.infra.entity.EduProgram;
import net.obnevex.protos.edu.infra.entity.EduProgramLevel;
import net.obnevex.protos.edu.infra.ref.EduProgramLevelRef;
import net.obnevex.protos.edu.service.api.EduModule;
import net.obnevex.protos.edu.infra.entity.EduStudentSubscription;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;
import net.obnevex.protos.institutions.infra.entity.AppHomeInstitution;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.users.identities.infra.model.FindOrCreateIdentityBySnapshotRequest;
import net.obnevex.protos.users.identities.service.api.AppUserIdentitiesModule;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registered as an entity interceptor for the EduStudents module, limited to
 * EduStudentSubscription entities.
 */
@AppEntityInterceptor(
        module = "EduStudents",
        types = EduStudentSubscription.class
) @Component
public class AppStudentSubscriptionInterceptor {
    @Autowired
    private AppCoreModule core;
    @Autowired
    private AppIdentitiesModule identities;
    @Autowired
    private EduModule edu;
    @Autowired
    private AppUserIdentitiesModule userIdentities;
    @Autowired
    private AppInstitutionsModule institutions;
    @Autowired
    private AppUsersModule users;

    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE
            }
    )
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        EduStudentSubscription value = (EduStudentSubscription) event.getUserValue();
        EduStudentSubscription old = (EduStudentSubscription) event.getPreviousValue();
        // Both the identity reference and the snapshot are passed so the user identities module
        // can match or create a single identity; the createUser and compress flags are handled
        // inside that module.
        AppIdentity identitySnapshot = userIdentities.findOrCreateIdentityBySnapshot(new FindOrCreateIdentityBySnapshotRequest()
                .setIdentity(value.getIdentity())
                .setIdentitySnapshot(value.getIdentitySnapshot())
                .setCreateUser(true)
                .setCompress(true)
        ).get();
        // The returned identity replaces the submitted snapshot and is also the source of the
        // identity reference and photo, so these three fields agree after this hook.
        value.setIdentitySnapshot(identitySnapshot);
        value.setIdentity(identitySnapshot.toRef());
        value.setPhoto(identitySnapshot.getPhoto());
        // Without a program level, the program, home institution and period are left as submitted.
        EduProgramLevelRef pl = value.getProgramLevel();
        if (pl != null) {
            // Each lookup depends on the one before it: the program comes from the level, and the
            // institution and period come from the program.
            EduProgramLevel oProgramLevel = edu.findProgramLevelById(pl.getId()).get();
            EduProgram oProgram = edu.findProgramById(oProgramLevel.getProgram().getId()).get();
            AppHomeInstitution oInstitution = institutions.findHomeInstitutionByRef(oProgram.getHomeInstitution()).get();
            EduPeriod oPeriod = edu.findPeriodById(oProgram.getPeriod().getId()).get();
            // References are rebuilt from the loaded entities, so any client-supplied program,
            // institution or period is replaced by values derived from the level.
            value.setProgramLevel(oProgramLevel.toRef());
            value.setProgram(oProgram.toRef());
            value.setHomeInstitution(oInstitution.toRef());
            value.setPeriod(oPeriod.toRef());
        }
    }
}
