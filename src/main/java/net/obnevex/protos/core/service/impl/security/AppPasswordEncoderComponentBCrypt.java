/*
 * A password encoder component registered under the name "bcrypt", passing both hashing and
 * checking to one BCrypt encoder with default settings.
 */
package net.obnevex.protos.core.service.impl.security;

import net.obnevex.protos.core.service.api.security.AppPasswordEncoderComponent;

import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.stereotype.Component;

/**
 * Default password encoder, handing on to Spring Security's BCrypt.
 */
@Component
public class AppPasswordEncoderComponentBCrypt implements AppPasswordEncoderComponent {
    private final BCryptPasswordEncoder encoder = new BCryptPasswordEncoder();

    @Override
    public String getName() {
        return "bcrypt";
    }

    @Override
    public String encode(String rawPassword) {
        // BCrypt salts every hash at random, so the same password encodes differently each time.
        return encoder.encode(rawPassword);
    }

    @Override
    public boolean matchesHash(String rawPassword, String encodedPassword) {
        // Re-hashes the raw password with the salt stored inside the encoded value; a string
        // comparison would not work.
        return encoder.matches(rawPassword, encodedPassword);
    }
}
