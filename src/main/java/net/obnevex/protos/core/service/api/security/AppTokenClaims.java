/*
 * Exposes the client, realm, subject and expiry status carried by a token.
 */
package net.obnevex.protos.core.service.api.security;

public interface AppTokenClaims {

    String getClient();

    String getRealm();

    String getSubject();

    boolean isExpired();
}
