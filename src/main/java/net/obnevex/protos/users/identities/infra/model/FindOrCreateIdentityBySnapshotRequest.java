/*
 * Mutable request holding an identity reference, an identity snapshot and two flags. Each setter
 * returns the same instance, so a request can be built in one chained expression.
 */
package net.obnevex.protos.users.identities.infra.model;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.identities.infra.entity.AppIdentity;

public class FindOrCreateIdentityBySnapshotRequest {
    /**
     * Both object fields stay null until their setters are called.
     */
    private AppIdentityRef identity;
    private AppIdentity identitySnapshot;
    /**
     * Both flags default to false, so they are off unless set explicitly.
     */
    private boolean createUser;
    private boolean compress;

    public AppIdentityRef getIdentity() {
        return identity;
    }

    /**
     * Returns this rather than void, which is what lets setter calls be chained.
     */
    public FindOrCreateIdentityBySnapshotRequest setIdentity(AppIdentityRef identity) {
        this.identity = identity;
        return this;
    }

    public AppIdentity getIdentitySnapshot() {
        return identitySnapshot;
    }

    public FindOrCreateIdentityBySnapshotRequest setIdentitySnapshot(AppIdentity identitySnapshot) {
        this.identitySnapshot = identitySnapshot;
        return this;
    }

    public boolean isCreateUser() {
        return createUser;
    }

    public FindOrCreateIdentityBySnapshotRequest setCreateUser(boolean createUser) {
        this.createUser = createUser;
        return this;
    }

    public boolean isCompress() {
        return compress;
    }

    public FindOrCreateIdentityBySnapshotRequest setCompress(boolean compress) {
        this.compress = compress;
        return this;
    }
}
