package net.obnevex.protos.modules.nuts.enterprise.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * What a client tells about itself in a request: its runtime, system, desktop, shell and user.
 */
@Data
@TypeScriptModel("NutsEnterprise")
public class RequestAgent {
    private String apiVersion;
    private String runtimeId;
    private String registeredUser;
    private String registeredUserToken;
    private String userDigest;
    private String arch;
    private String os;
    private String osDist;
    private String desktop;
    private String platform;
    private String shell;
    private String userLocale;
    private String userTimeZone;
}
