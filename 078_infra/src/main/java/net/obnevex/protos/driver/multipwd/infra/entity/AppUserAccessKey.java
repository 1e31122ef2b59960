/*
 * Describes one stored access key belonging to a user, registered as a persistent entity of the
 * UsersAuth module and exported as a TypeScript model. Besides the password it carries an enabled
 * flag, success and failure counters with their timestamps, a lock deadline, a validity end, an IP
 * whitelist and scopes. toRef gives callers the key's typed reference.
 */
package net.obnevex.protos.driver.multipwd.infra.entity;

import java.time.Instant;
import java.util.Map;
import java.util.Set;

import net.obnevex.protos.core.infra.common.ref.AppAuthenticatorRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.HashedField;
import net.obnevex.protos.core.infra.decorator.InternalField;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorChallenge;
import net.obnevex.protos.driver.multipwd.infra.AppUsersAuthModuleId;
import net.obnevex.protos.driver.multipwd.infra.ref.AppUserAccessKeyRef;

@AppPersistentEntity(module = AppUsersAuthModuleId.NAME)
@TypeScriptModel("UsersAuth")
@UniqueName
public class AppUserAccessKey extends AppEntity {
    private AppUserRef user;
    private String keyType;
    /**
     * Marked for hashing; the encoder name beside it is marked internal instead.
     */
    @HashedField
    private String password;
    private Instant passwordLastUpdatedDate;
    @InternalField
    private String passwordEncoder;
    private boolean enabled;
    private AppAuthenticatorRef authType;
    private Instant lastSuccessDate;
    private Instant lastFailDate;
    private Instant lastStateDate;
    private String pendingMessage;
    private Map<String, String> payload;
    private long successCount;
    private long failCount;
    private long lastFailCount;
    private Instant lockedUntil;
    private AppAuthenticatorChallenge retypePassword;
    private Instant validUntil;
    private String ipWhitelist;
    private Set<String> scopes;

    @Override
    public AppUserAccessKeyRef toRef() {
        return AppUserAccessKeyRef.of(this);
    }
}
