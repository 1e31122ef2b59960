/*
 * Service contract of the module. It resolves an identity from a snapshot request, and reads or
 * replaces the module's configuration model.
 */
package net.obnevex.protos.users.identities.service.api;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.users.identities.infra.model.FindOrCreateIdentityBySnapshotRequest;
import net.obnevex.protos.users.identities.infra.model.UserIdentitiesConfigModel;

/**
 * Service of the UserIdentities module, which links identities to users.
 */
public interface AppUserIdentitiesModule {

    /**
     * Returns an NOptional, so a caller must handle the case where no identity comes back.
     */
    NOptional<AppIdentity> findOrCreateIdentityBySnapshot(FindOrCreateIdentityBySnapshotRequest request);

    /**
     * Takes the new configuration and returns a configuration model.
     */
    UserIdentitiesConfigModel updateModuleConfig(UserIdentitiesConfigModel value);

    UserIdentitiesConfigModel findModuleConfig();
}
