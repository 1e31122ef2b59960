/*
 * Declares a factory that returns an optional AppAuthenticatorComponent for a reference, receiving
 * a String-keyed map of components from the caller.
 */
package net.obnevex.protos.core.service.api.security;

import java.util.Map;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppAuthenticatorRef;

public interface AppAuthenticatorFactoryComponent {

    NOptional<AppAuthenticatorComponent> createAuthenticator(AppAuthenticatorRef code, Map<String, AppAuthenticatorComponent> cache);
}
