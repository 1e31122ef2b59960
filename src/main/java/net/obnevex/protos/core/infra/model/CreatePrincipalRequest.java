package net.obnevex.protos.core.infra.model;

import java.time.Instant;

import lombok.Data;

import net.obnevex.protos.core.infra.model.security.AppCallInfo;

/**
 * Asks the security service for a principal of the named user in a tenant, at a given time and
 * for the given call.
 */
@Data
public class CreatePrincipalRequest {
    private String tenant;
    private String userName;
    private String token;
    private String client;
    private String realm;
    private AppCallInfo info;
    private Instant now;
}
