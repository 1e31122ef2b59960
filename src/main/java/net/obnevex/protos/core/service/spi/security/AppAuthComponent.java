/*
 * Declares the operations an authentication component provides: looking up a user by username,
 * changing a password, and challenging an authentication request.
 */
package net.obnevex.protos.core.service.spi.security;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.security.AppUserData;
import net.obnevex.protos.core.infra.security.AppAuthenticatorRequest;
import net.obnevex.protos.core.service.api.security.ChangePasswordRequest;

public interface AppAuthComponent {
    /**
     * The result is wrapped in NOptional, so an implementation can report an unknown username as
     * an empty value.
     */
    NOptional<AppUserData> loadUser(String username);

    boolean changePassword(ChangePasswordRequest changePasswordRequest);

    void challenge(AppAuthenticatorRequest request);
}
