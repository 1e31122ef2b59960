/*
 * Callback hooks for login success and failure. Both are default no-ops, so implementers override
 * only the events they need.
 */
package net.obnevex.protos.core.service.api.security;

import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserData;

public interface AppUserConnexionInterceptor {

    default void onUserLoginSuccessful(AppUserData userData, AppPrincipal principal) {

    }

    default void onUserLoginFailed(AppUserData userData) {

    }
}
