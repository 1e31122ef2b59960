/*
 * Lombok data holder that carries a token's subject and expiry flag as an AppTokenClaims
 * implementation.
 */
package net.obnevex.protos.core.ws.security;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.service.api.security.AppTokenClaims;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class DefaultAppTokenClaims implements AppTokenClaims {
    /**
     * Field order fixes the all-args constructor's parameters as (subject, expired), so reordering
     * fields changes it.
     */
    private String subject;
    /**
     * Being a primitive boolean, Lombok names its getter isExpired and it defaults to false.
     */
    private boolean expired;
}
