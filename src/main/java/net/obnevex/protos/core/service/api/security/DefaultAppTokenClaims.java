/*
 * Plain data holder implementing AppTokenClaims: subject, client, realm and an expired flag, with
 * Lombok accessors.
 */
package net.obnevex.protos.core.service.api.security;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class DefaultAppTokenClaims implements AppTokenClaims{
    private String subject;
    private String client;
    private String realm;
    private boolean expired;
}
