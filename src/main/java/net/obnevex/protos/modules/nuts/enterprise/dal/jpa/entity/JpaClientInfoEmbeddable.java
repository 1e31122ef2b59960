/*
 * Groups twenty-six client details as string columns for embedding in an owning JPA entity, so it
 * has no identity of its own; Lombok's @Data supplies accessors, equals, hashCode and toString.
 */
package net.obnevex.protos.modules.nuts.enterprise.dal.jpa.entity;

import jakarta.persistence.Embeddable;

import lombok.Data;

@Embeddable
@Data
public class JpaClientInfoEmbeddable {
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
