package net.obnevex.protos.core.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * Remote user, host and forwarding headers of an http request, and the client address resolved
 * from them.
 */
@Data
@TypeScriptModel("Core")
public class HttpInfo {
    private String httpRequestUser;
    private String httpRequestHost;
    private int httpRequestPort;
    private String httpRequestAddress;
    private String httpXForwardedFor;
    private String httpForwarded;
    private String httpXProxyUserIp;
    private String httpXForwardedHost;
    private String httpXForwardedProto;
    private String httpAcceptLanguage;
    private String httpReferrer;
    private String userHostAddress;
}
