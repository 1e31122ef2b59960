/*
 * Holds token claims for AppTokenClaims; Lombok adds accessors, equality, an empty constructor and
 * one taking subject, expired, client and realm in that order.
 */
package net.obnevex.protos.core.service.api.security;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class DefaultTokenClaims implements AppTokenClaims {
    private String subject;
    private boolean expired;
    private String client;
    private String realm;
}
