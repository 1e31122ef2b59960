/*
 * MongoDB document stored in the AppUserAccessKey collection. It holds the owning user, password
 * fields with their encoder name and update date, the authenticator type with its string payload,
 * and success and fail counters and dates. It also holds lock and validity limits, an ip
 * whitelist, scopes and metadata.
 */
package net.obnevex.protos.usersauth.dal.mongodb.entity;

import java.time.Instant;
import java.util.Map;
import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.common.ref.AppAuthenticatorRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorChallenge;

import org.springframework.data.mongodb.core.index.CompoundIndex;
import org.springframework.data.mongodb.core.index.CompoundIndexes;
import org.springframework.data.mongodb.core.mapping.Document;

@Document("AppUserAccessKey")
@CompoundIndexes({
        // Indexes the _id inside the embedded user reference, so queries on that path can use the
        // index.
        @CompoundIndex(name = "user", def = "{ 'user._id': 1 }")
})
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@ToString(callSuper = true)
public class MongoAppUserAccessKey extends MongoAppEntity {
    private AppUserRef user;
    private String keyType;
    private String plainPassword;
    private String password;
    private Instant passwordLastUpdatedDate;
    private String passwordEncoder;
    private String passwordAuto;
    // enabled and the three counters are primitives, so a document that lacks them maps to false
    // or 0, never null.
    private boolean enabled;
    private AppAuthenticatorRef authenticatorType;
    private Instant lastSuccessDate;
    private Instant lastFailDate;
    private Instant lastStateDate;
    private String pendingMessage;
    private Map<String, String> payload;
    private long successCount;
    private long failCount;
    private long lastFailCount;
    // The lock and the validity limit are instants. Null means no value was set.
    private Instant lockedUntil;
    private AppAuthenticatorChallenge retypePassword;
    private Instant validUntil;
    private String ipWhitelist;
    private Set<String> scopes;
    private Map<String, String> metadata;
}
