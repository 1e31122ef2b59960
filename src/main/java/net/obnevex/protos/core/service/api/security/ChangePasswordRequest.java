/*
 * Request body for a password change, with the old and new password plus client type and realm.
 */
package net.obnevex.protos.core.service.api.security;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
@Data
public class ChangePasswordRequest {
    private String oldPassword;
    private String newPassword;
    private String clientType;
    private String realm;

}
