/*
 * Carries the tenant, user, token and new password for a password change.
 */
package net.obnevex.protos.usersauth.infra.model;

public class ChangePasswordReq {

    private String tenant;
    private String user;
    private String token;
    private String newPassword;

}
