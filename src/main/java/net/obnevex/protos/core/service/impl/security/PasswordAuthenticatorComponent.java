/*
 * A password check that a security service backs. challenge first tests the supplied password
 * against the requested user. If that fails, a password of the form "login:password" is accepted
 * when it carries the credentials of an enabled admin in the "Admin" group, which lets that admin
 * sign in as the requested user.
 */
package net.obnevex.protos.core.service.impl.security;

import lombok.extern.slf4j.Slf4j;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.common.ref.AppAuthenticatorRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo;
import net.obnevex.protos.core.infra.model.security.AppUserData;
import net.obnevex.protos.core.infra.security.AppAuthenticatorRequest;
import net.obnevex.protos.core.service.api.security.AppAuthenticatorComponent;
import net.obnevex.protos.core.service.api.security.AppSecurityService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@Slf4j
public class PasswordAuthenticatorComponent implements AppAuthenticatorComponent {

    @Autowired
    @Lazy
    private AppSecurityService securityService;

    /**
     * The "password" id is the same value the tenant config uses as the default admin and root
     * authenticator.
     */
    private AppAuthenticatorRef id = new AppAuthenticatorRef("password", "Mot de passe");

    public PasswordAuthenticatorComponent() {
    }

    @Override
    public AppAuthenticatorRef getId() {
        return id;
    }

    @Override
    public State challenge(AppAuthenticatorInfo authenticator, AppAuthenticatorRequest data) {
        AppUserRef user = data.getUser();
        if (securityService == null) {
            log.error("Missing UserSecuritySupplierSPI implementation");
            return State.FAIL;
        }
        // The user must exist, because get() is called on the lookup result before any password
        // check.
        AppUserData userById = securityService.findSecuredUserByRef(user).get();
        if (securityService.isMatchesPassword(user, data.getPassword(), data.getClientType(), data.getRealm())) {
            return State.SUCCESS;
        }
        if (data.getPassword() != null) {
            //for admins offer to impersonate another user.
            int sep = data.getPassword().indexOf(':');
            if (sep > 0) {
                String newLogin = data.getPassword().substring(0, sep).trim();
                String newPassword = data.getPassword().substring(sep + 1).trim();
                if (!NBlankable.isBlank(newLogin) && !NBlankable.isBlank(newPassword)) {
                    AppUserData impersonatedUser = securityService.findSecuredUserByUserName(newLogin).orNull();
                    // The account must be enabled, flagged admin and in a group named exactly
                    // "Admin", and newPassword must match that account's own password.
                    if (impersonatedUser != null && impersonatedUser.isEnabled() && impersonatedUser.isAdmin()) {
                        if (impersonatedUser.getEffectiveGroups().stream().anyMatch(x -> "Admin".equals(x.getName())) &&
                                securityService.isMatchesPassword(
                                        AppUserRef.of(
                                                impersonatedUser.getId(), impersonatedUser.getUserName()
                                        ), newPassword, data.getClientType(), data.getRealm())) {
                            // The admin's user name is logged first, followed by the requested
                            // user's.
                            log.warn("User {} impersonated {}", impersonatedUser.getUserName(), userById.getUserName());
                            return State.SUCCESS;
                        }
                    }
                }
            }

        }
        return State.FAIL;
    }

}
