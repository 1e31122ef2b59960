/*
 * Models a user's stored access key as a persistent entity. It links the key to its owning user
 * and authenticator, holds password material with its encoder name, and records counters,
 * timestamps, lock and validity limits, scopes and free-form maps. Lombok @Data generates the
 * accessors, and equals and hashCode also cover the AppEntity fields. toRef turns an instance into
 * its lightweight reference type.
 */
package net.obnevex.protos.usersauth.infra.entity;

import java.time.Instant;
import java.util.Map;
import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppAuthenticatorRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.HashedField;
import net.obnevex.protos.core.infra.decorator.InternalField;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorChallenge;
import net.obnevex.protos.usersauth.infra.ref.AppUserAccessKeyRef;

/**
 * This module string matches AppUsersAuthModuleId.NAME only as a repeated literal, so renaming one
 * does not update the other.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "UsersAuth")
@TypeScriptModel("UsersAuth")
@UniqueName
public class AppUserAccessKey extends AppEntity {

    private AppUserRef user;
    private String keyType;
    private String plainPassword;
    @HashedField
    private String password;
    private Instant passwordLastUpdatedDate;
    @InternalField
    private String passwordEncoder;
    private String passwordAuto;
    /**
     * As a primitive, enabled starts false, so a freshly built key is disabled until set.
     */
    private boolean enabled;
    private AppAuthenticatorRef authenticatorType;
    private Instant lastSuccessDate;
    private Instant lastFailDate;
    private Instant lastStateDate;
    private String pendingMessage;
    private Map<String, String> payload;
    /**
     * The counters are primitive longs, so they start at zero and are never null, unlike the
     * Instant dates around them.
     */
    private long successCount;
    private long failCount;
    private long lastFailCount;
    private Instant lockedUntil;
    private AppAuthenticatorChallenge retypePassword;
    private Instant validUntil;
    private String ipWhitelist;
    private Set<String> scopes;
    private Map<String, String> metadata;

    /**
     * Goes through AppUserAccessKeyRef.of, so the ref is tagged "AppUserAuth" and is never null
     * here, because this is non-null.
     */
    @Override
    public AppUserAccessKeyRef toRef() {
        // The resulting ref prints as id:name:longName, the three-part form that
        // AppUserAccessKeyRef.parse accepts.
        return AppUserAccessKeyRef.of(this);
    }

}
