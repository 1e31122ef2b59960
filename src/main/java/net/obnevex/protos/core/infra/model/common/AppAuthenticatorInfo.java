/*
 * Holds one user's authenticator key state as a mutable Lombok bean: key identity, success and
 * failure counters with timestamps, lock and validity times, and optional payload, IP and scope
 * settings.
 */
package net.obnevex.protos.core.infra.model.common;

import java.time.Instant;
import java.util.Map;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.common.ref.AppAuthenticatorRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * Lombok generates accessors, equals, hashCode and toString for every field, and the all-args
 * constructor takes them in declaration order.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@TypeScriptModel("Core")
public class AppAuthenticatorInfo {

    private AppUserRef user;
    private String keyType;
    private String keyName;
    private AppAuthenticatorRef authType;
    private Instant lastSuccessDate;
    private Instant lastFailDate;
    private Instant lastStateDate;
    private String pendingMessage;
    private Map<String, String> payload;
    /**
     * These zero starts apply through the no-arg and two custom constructors; the all-args
     * constructor overwrites them.
     */
    private long successCount = 0;
    private long failCount = 0;
    private long lastFailCount = 0;
    private Instant lockedUntil;
    private boolean enabled;
    private AppAuthenticatorChallenge retypePassword;
    private Instant validUntil;
    private String ipWhitelist;
    private Set<String> scopes;
    /**
     * Other references stay null and enabled stays false.
     */
    public AppAuthenticatorInfo(AppUserRef user) {
        this.user = user;
    }
    public AppAuthenticatorInfo(AppUserRef user,String keyType,String keyName) {
        this.user = user;
        this.keyType=keyType;
        this.keyName=keyName;
    }
}
