package net.obnevex.protos.core.infra.model.security;

import lombok.Data;

/**
 * Login data with its resolved tenant and call info, as handed to the security service.
 */
@Data
public class LoginRequest {
    private String tenant;
    private String username;
    private String password;
    private String realm;
    private String client;
    private AppCallInfo info;
}
