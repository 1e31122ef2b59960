package net.obnevex.protos.users.identities.service.impl;

import lombok.Generated;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.users.identities.infra.model.FindOrCreateIdentityBySnapshotRequest;
import net.obnevex.protos.users.identities.infra.model.UserIdentitiesConfigModel;
import net.obnevex.protos.users.identities.service.api.AppUserIdentitiesModule;
import net.obnevex.protos.users.identities.service.impl.entity.UserIdentitiesConfigModuleService;
import net.obnevex.protos.users.identities.service.impl.entity.UserIdentitiesExtService;

import org.springframework.beans.factory.annotation.Autowired;

@AppModule(name = "UserIdentities", moduleType = AppModuleType.AUTO, dependencies = {"Users", "Identities"})
@PulledUp
public class AppUserIdentitiesModuleImpl implements AppUserIdentitiesModule {
    @Autowired
    private UserIdentitiesExtService userIdentitiesExtService;
    @Autowired
    private UserIdentitiesConfigModuleService configModuleService;

    @Generated
    public NOptional<AppIdentity> findOrCreateIdentityBySnapshot(final FindOrCreateIdentityBySnapshotRequest request) {
        return userIdentitiesExtService.findOrCreateIdentityBySnapshot(request);
    }

    @Generated
    public UserIdentitiesConfigModel updateModuleConfig(final UserIdentitiesConfigModel value) {
        return configModuleService.updateModuleConfig(value);
    }

    @Generated
    public UserIdentitiesConfigModel findModuleConfig() {
        return configModuleService.findModuleConfig();
    }

}
