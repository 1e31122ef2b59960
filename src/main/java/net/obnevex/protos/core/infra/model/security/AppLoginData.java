package net.obnevex.protos.core.infra.model.security;

import lombok.Data;
import lombok.experimental.Accessors;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * Login form sent to the public login end point; the tenant is detected from the user name.
 */
@Data
@Accessors(chain = true)
@TypeScriptModel("Core")
public class AppLoginData {
    private String username;
    private String password;
    private String realm;
    private String client;
}
