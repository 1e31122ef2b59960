/*
 * Runs before a teacher commitment is added or updated. It replaces the commitment's identity
 * snapshot and identity reference with one resolved identity, so both fields refer to the same
 * record. The user-identities module does the resolution, finding or creating that identity from
 * the commitment's current identity and snapshot.
 */
package net.obnevex.protos.edu.teachers.service.impl.interceptor;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.edu.infra.entity.EduTeacherCommitment;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;
import net.obnevex.protos.users.identities.infra.model.FindOrCreateIdentityBySnapshotRequest;
import net.obnevex.protos.users.identities.service.api.AppUserIdentitiesModule;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(
        module = "EduTeachers", types = {
        EduTeacherCommitment.class
}
)
@Component
public class EduTeacherCommitmentInterceptor {

    @Autowired
    private AppIdentitiesModule identities;
    @Autowired
    private AppUserIdentitiesModule userIdentities;
    @Autowired
    private AppUsersModule users;

    @AppEntityInterceptor(phases = {
            AppEntityInterceptorPhase.BEFORE_ADD,
            AppEntityInterceptorPhase.BEFORE_UPDATE
    }
    )
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        EduTeacherCommitment value = (EduTeacherCommitment) event.getUserValue();
        EduTeacherCommitment old = (EduTeacherCommitment) event.getPreviousValue();
        // Both the incoming identity ref and the incoming snapshot go into the request, with
        // createUser and compress turned on. get() takes the resolved identity out of the returned
        // result.
        AppIdentity identitySnapshot = userIdentities.findOrCreateIdentityBySnapshot(
                new FindOrCreateIdentityBySnapshotRequest()
                        .setIdentity(value.getIdentity())
                        .setIdentitySnapshot(value.getIdentitySnapshot())
                        .setCreateUser(true)
                        .setCompress(true)

        ).get();
        // The snapshot is written first and the identity ref is then derived from it with toRef().
        // This keeps the ref matching the stored snapshot instead of whatever ref came in.
        value.setIdentitySnapshot(identitySnapshot);
        value.setIdentity(identitySnapshot.toRef());
    }

}
