/*
 * Manages stored authenticators, each addressed by user reference, auth type and auth user
 * together. It covers lookup and update, setting, changing and matching passwords, locking with an
 * expiry instant, and arming or disarming a password challenge. Lookup returns NOptional, and only
 * changePassword also takes the old password.
 */
package net.obnevex.protos.core.service.spi.security;

import java.time.Instant;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorChallenge;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo;

public interface AppSecurityAuthSPI {

    void updateAuthenticator(AppAuthenticatorInfo value);

    NOptional<AppAuthenticatorInfo> findAuthenticator(AppUserRef ref, String authType, String authUser);

    void updatePassword(AppUserRef ref, String authType, String authUser, String newPassword);

    void lockPassword(AppUserRef ref, String authType, String authUser, Instant expiryTime);

    void unlockPassword(AppUserRef ref, String authType, String authUser);

    boolean isMatchesPassword(AppUserRef userRef, String authType, String authUser, String password);

    AppAuthenticatorChallenge armPasswordChallenge(AppUserRef userRef, String authType, String authUser, Instant expiryTime);

    /**
     * Returns a boolean, while arming returns the challenge itself.
     */
    boolean disarmPasswordChallenge(AppUserRef userRef, String authType, String authUser);

    void changePassword(AppUserRef userRef, String authType, String authUser, String oldPassword, String newPassword);
}
