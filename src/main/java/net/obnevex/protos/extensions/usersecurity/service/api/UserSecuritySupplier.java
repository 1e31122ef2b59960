/*
 * Declares the service-facing contract for reading a user's security data by reference or user
 * name, replacing its authenticator info or password, and checking a password.
 */
package net.obnevex.protos.extensions.usersecurity.service.api;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo;
import net.obnevex.protos.core.infra.model.security.AppUserData;

public interface UserSecuritySupplier {
    NOptional<AppUserData> findSecuredUserByRef(AppUserRef ref);

    NOptional<AppUserData> findSecuredUserByUserName(String userName);

    void updateUserAppAuthenticatorInfo(AppUserRef ref, AppAuthenticatorInfo info);

    void updateUserPassword(AppUserRef appUserRef, String phrase);

    /**
     * The caller passes the secret and hash algorithm name along with the candidate password, and
     * gets back only a yes or no.
     */
    boolean isMatchesPassword(AppUserRef appUserRef, String encryptionSecret, String hashAlgo, String pass);
}
