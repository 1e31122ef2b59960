package net.obnevex.protos.core.infra.model.security;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * First password of a user, set once the password challenge whose token it gives is disarmed.
 */
@Data
@TypeScriptModel("Core")
public class CreatePasswordRequest {
    private String tenant;
    private String userId;
    private String password;
    private String token;
}
