/*
 * Callback that receives a user and the authenticator challenge for a password reset by email.
 */
package net.obnevex.protos.core.service.spi.security;

import net.obnevex.protos.core.infra.model.common.AppAuthenticatorChallenge;
import net.obnevex.protos.core.infra.model.security.AppUserData;

public interface AppResetPasswordListener {

    void onResetPasswordByEmail(AppUserData user, AppAuthenticatorChallenge conf);

}
