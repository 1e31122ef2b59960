package net.obnevex.protos.core.infra.model.security;

import lombok.Data;

/**
 * Password change of the user found by email address, checked against the token of the reset
 * mail.
 */
@Data
public class ChangePasswordReq {
    private String tenant;
    private String emailAddress;
    private String token;
    private String newPassword;
}
