/*
 * Copies an identity's photo onto its linked user after the identity is added or updated. It
 * handles AppIdentity events for the UserIdentities module and loads the user through the
 * identity's user reference. The user is saved only when its photo differs, so an unchanged photo
 * causes no update call.
 */
package net.obnevex.protos.users.identities.service.impl.interceptor;

import java.util.Objects;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "UserIdentities", types = AppIdentity.class)
@Component
public class UserIdentIdentityInterceptor {
    @Autowired
    private AppUsersModule usersModule;
    @Autowired
    private AppContext appContext;

    @AppEntityInterceptor(phases = {
            AppEntityInterceptorPhase.AFTER_ADD,
            AppEntityInterceptorPhase.AFTER_UPDATE,
    })
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        AppIdentity value = event.getUserValue();
        AppIdentity old = event.getPreviousValue();
        AppUserRef u = value.getUser();
        // Identities without a linked user are ignored.
        if (u != null) {
            // Both the user lookup and the user update run inside the privileged block.
            Sudo.runPrivileged(() -> {
                AppUser user = usersModule.findUserById(u.getId()).orNull();
                // A reference that finds no user is skipped without error.
                if (user != null) {
                    String newPhoto = value.getPhoto();
                    // Objects.equals treats two nulls as equal, so nothing is saved when both
                    // photos are null. A null identity photo still clears a photo the user already
                    // has.
                    if (!Objects.equals(user.getPhoto(), newPhoto)) {
                        user.setPhoto(newPhoto);
                        usersModule.updateUser(user);
                    }
                }
            });
        }
    }
}
