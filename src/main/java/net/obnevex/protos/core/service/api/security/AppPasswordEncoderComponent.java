/*
 * Declares a named encoder that encodes raw passwords and checks them against encoded ones.
 */
package net.obnevex.protos.core.service.api.security;

public interface AppPasswordEncoderComponent {

    String getName();

    String encode(String rawPassword);

    boolean matchesHash(String rawPassword, String encodedPassword);
}
