package net.obnevex.protos.core.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * What a client program tells about itself: its runtime, system, desktop, platform, shell and
 * user, each as sent and, where it reads as an id, split into name and version.
 */
@Data
@TypeScriptModel("Core")
public class ClientInfo {
    private String apiVersion;
    private String runtimeId;
    private String runtimeVersion;
    private String registeredUser;
    private String registeredUserToken;
    private String userDigest;
    private String arch;
    private String os;
    private String osName;
    private String osVersion;
    private String osDist;
    private String osDistName;
    private String osDistVersion;
    private String desktop;
    private String desktopName;
    private String desktopVersion;
    private String platform;
    private String platformName;
    private String platformVersion;
    private String platformSimpleVersion;
    private String shell;
    private String shellName;
    private String shellVersion;
    private String userLocale;
    private String userLanguage;
    private String userTimeZone;
}
