/*
 * Declares an authenticator identified by an AppAuthenticatorRef. Its challenge call checks a
 * request against authenticator info and answers with one of the four State values.
 */
package net.obnevex.protos.core.service.api.security;

import net.obnevex.protos.core.infra.common.ref.AppAuthenticatorRef;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo;
import net.obnevex.protos.core.infra.security.AppAuthenticatorRequest;

public interface AppAuthenticatorComponent {

    AppAuthenticatorRef getId();

    State challenge(AppAuthenticatorInfo authenticator, AppAuthenticatorRequest req);

    enum State {
        SUCCESS,
        PENDING,
        FAIL,
        FAIL_STEP
    }
}
