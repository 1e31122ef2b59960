/*
 * Declares a provider-side contract with the same five operations and parameter order as
 * UserSecuritySupplier, returning lookups wrapped in NOptional.
 */
package net.obnevex.protos.extensions.usersecurity.service.spi;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo;
import net.obnevex.protos.core.infra.model.security.AppUserData;

public interface UserSecuritySupplierSPI {
    NOptional<AppUserData> findSecuredUserByRef(AppUserRef userRef);

    NOptional<AppUserData> findSecuredUserByUserName(String userName);

    void updateUserAppAuthenticatorInfo(AppUserRef userRef, AppAuthenticatorInfo authenticatorInfo);

    /**
     * Takes the new password under this name, where UserSecuritySupplier names the matching
     * argument a phrase.
     */
    void updateUserPassword(AppUserRef ref, String newPassword);

    boolean isMatchesPassword(AppUserRef userRef,
                              String encryptionSecret,
                              String hashAlgo, String passphrase);
}
