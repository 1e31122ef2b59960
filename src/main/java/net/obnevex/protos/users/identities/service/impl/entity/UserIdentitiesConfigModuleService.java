package net.obnevex.protos.users.identities.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.users.identities.infra.model.UserIdentitiesConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "UserIdentities")
public class UserIdentitiesConfigModuleService implements AppConfigModuleService {
    @Autowired
    private AppSettingsService settings;

    public UserIdentitiesConfigModel updateModuleConfig(UserIdentitiesConfigModel value) {
        settings.updateConfigValue("UserIdentities","config",value);
        return value;
    }

    public UserIdentitiesConfigModel findModuleConfig() {
        return settings.findConfigValue("UserIdentities","config",UserIdentitiesConfigModel.class);
    }

}
