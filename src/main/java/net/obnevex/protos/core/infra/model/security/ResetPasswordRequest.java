/*
 * Carries the tenant and email address named in a password reset request.
 */
package net.obnevex.protos.core.infra.model.security;

import lombok.Data;

@Data
public class ResetPasswordRequest {
    private String tenant;
    private String emailAddress;

}
