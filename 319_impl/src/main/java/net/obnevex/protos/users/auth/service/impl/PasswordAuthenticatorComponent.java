/*
 * Checks a login password against the hash stored for the user, using the encoder named in that
 * user's record. If that fails, the same password field may carry an admin's credentials as
 * "login:password". An enabled admin in the "Admin" group whose own password matches is let in as
 * the requested user, and a warning naming both is logged. Both user lookups go through the
 * optional security supplier, and without it every challenge fails.
 */
package net.obnevex.protos.users.auth.service.impl;

import lombok.extern.slf4j.Slf4j;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.common.ref.AppAuthenticatorRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo;
import net.obnevex.protos.core.infra.model.security.AppUserData;
import net.obnevex.protos.core.service.api.security.AppAuthenticatorComponent;
import net.obnevex.protos.core.service.api.security.AppAuthenticatorRequest;
import net.obnevex.protos.core.service.api.security.AppPasswordEncoderComponent;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.extensions.usersecurity.service.spi.UserSecuritySupplierSPI;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Slf4j
@Component
public class PasswordAuthenticatorComponent implements AppAuthenticatorComponent {
    /**
     * Injected lazily, so the security service is resolved on first use rather than when this bean
     * is built.
     */
    @Autowired
    @Lazy
    private AppSecurityService securityService;
    @Autowired(required = false)
    private UserSecuritySupplierSPI securitySupplierSPI;
    private AppAuthenticatorRef id = new AppAuthenticatorRef(
            "password",
            "Mot de passe"
    );

    @Override
    public AppAuthenticatorRef getId() {
        return id;
    }

    @Override
    public State challenge(AppAuthenticatorInfo authenticator, AppAuthenticatorRequest data) {
        AppUserRef user = data.getUser();
        // A missing supplier gives FAIL, not an exception, so the caller counts it like a wrong
        // password.
        if(securitySupplierSPI==null){
            log.error("Missing UserSecuritySupplierSPI implementation");
            return State.FAIL;
        }
        AppUserData userById = securitySupplierSPI.findSecuredUserByRef(user).get();
        String password = data.getPassword();
        String storedPassword = userById.getPassword();
        AppPasswordEncoderComponent h = securityService.getPasswordEncoder(userById.getPasswordEncoder());
        // The direct match is tried first, so a user whose own password contains a colon still
        // logs in normally.
        if (h.matchesHash(password,storedPassword)) {
            return State.SUCCESS;
        }
        // impersonation: an enabled admin may log in as this user with "adminLogin:adminPassword"
        if (password != null) {
            // Splits at the first colon, and sep > 0 requires at least one character before it.
            // Example: " root : s3cr3t " gives login "root" and password "s3cr3t" after trimming,
            // and "a:b:c" gives login "a" and password "b:c".
            int sep = password.indexOf(':');
            if (sep > 0) {
                String newLogin = password.substring(0, sep).trim();
                String newPassword = password.substring(sep + 1).trim();
                if(!NBlankable.isBlank(newLogin) && !NBlankable.isBlank(newPassword)){
                    // A missing admin yields null here rather than failing, so the method falls
                    // through to FAIL.
                    AppUserData userById2 = securitySupplierSPI.findSecuredUserByUserName(newLogin).orNull();
                    if(userById2!=null && userById2.isEnabled() && userById2.isAdmin()){
                        // The group name must equal "Admin" exactly, in addition to the isAdmin
                        // flag.
                        if(userById2.getEffectiveGroups().stream().anyMatch(x -> "Admin".equals(x.getName()))) {
                            String storedPassword2 = userById2.getPassword();
                            // The admin's password is checked with the admin's own encoder, not
                            // the target user's.
                            AppPasswordEncoderComponent h2 = securityService.getPasswordEncoder(userById2.getPasswordEncoder());
                            if (h2.matchesHash(newPassword, storedPassword2)) {
                                log.warn("User {} impersonated {}", userById2.getUserName(), userById.getUserName());
                                return State.SUCCESS;
                            }
                        }
                    }
                }
            }
        }
        return State.FAIL;
    }
}
