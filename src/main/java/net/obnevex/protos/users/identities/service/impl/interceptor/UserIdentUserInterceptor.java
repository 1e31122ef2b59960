/*
 * Pushes a user's photo to every identity linked to that user after the user is added or updated.
 * It queries identities by the user's reference and collects those whose photo differs. A second
 * pass then saves each collected identity through the identities module.
 */
package net.obnevex.protos.users.identities.service.impl.interceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;
import net.obnevex.protos.users.infra.entity.AppUser;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "UserIdentities", types = AppUser.class)
@Component
public class UserIdentUserInterceptor {
    @Autowired
    private AppIdentitiesModule identitiesModule;

    @AppEntityInterceptor(phases = {
            AppEntityInterceptorPhase.AFTER_ADD,
            AppEntityInterceptorPhase.AFTER_UPDATE,
    })
    public void onAfterAddOrUpdate(AppInterceptorEvent event) {
        AppUser value = event.getUserValue();
        AppUser old = event.getPreviousValue();
        String userPhoto = value.getPhoto();
        // Changed identities are gathered first and saved only after the query loop ends, so no
        // update runs while the query results are being iterated.
        List<AppIdentity> toSave = new ArrayList<>();
        // The query matches identities whose user reference is this user. When none are found,
        // nothing is updated.
        for (AppIdentity appIdentity : identitiesModule.findIdentitiesByQuery(
                new AppIdentityQuery()
                        .whereUser().is(value.toRef())
        )) {
            String identityPhoto = appIdentity.getPhoto();
            // Objects.equals counts null against null as a match, and a null user photo clears any
            // identity photo. For example, with a user photo "a.png" and identities holding
            // "a.png" and null, only the second identity is changed and saved.
            if (!Objects.equals(userPhoto, identityPhoto)) {
                appIdentity.setPhoto(userPhoto);
                toSave.add(appIdentity);
            }
        }
        for (AppIdentity identity : toSave) {
            identitiesModule.updateIdentity(identity);
        }
    }
}
