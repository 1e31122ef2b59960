/*
 * Creates token strings from a request, yields an optional refreshed token for a client, and
 * parses tokens into optional AppTokenClaims.
 */
package net.obnevex.protos.core.service.api.security;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.security.AppCreateTokenRequest;

public interface AppTokenProvider {

    String createToken(AppCreateTokenRequest createTokenRequest);

    NOptional<String> refreshToken(String client);

    NOptional<AppTokenClaims> parseToken(String token);
}
