package net.obnevex.protos.core.infra.model.common;

import java.time.Instant;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * Token armed for a password (re)type, valid until expire.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@TypeScriptModel("Core")
public class AppAuthenticatorChallenge {
    private String token;
    private Instant expire;

    /**
     * True for this challenge's own token while the challenge has not expired.
     */
    public boolean accepts(String token) {
        return token != null && token.equals(this.token) && (expire == null || expire.isAfter(Instant.now()));
    }
}
