package net.obnevex.protos.core.infra.security;

import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * What a token is issued for. Lists and issuedAtOpt may stay null: the token provider then adds
 * no such claim and issues the token at the current time.
 */
@Data
public class AppCreateTokenRequest {
    private String username;
    private String tenant;
    private String client;
    private String realm;
    private List<String> modules;
    private List<String> groups;
    private List<String> permissions;
    private Date issuedAtOpt;
}
