package net.obnevex.protos.identities.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.identities.infra.model.AppIdentitiesConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "Identities")
public class AppIdentitiesConfigModuleService implements AppConfigModuleService {

    @Autowired
    private AppSettingsService settings;

    public AppIdentitiesConfigModel updateModuleConfig(AppIdentitiesConfigModel value) {
        settings.updateConfigValue("Identities", "config", value);
        return value;
    }

    public AppIdentitiesConfigModel findModuleConfig() {
        return settings.findConfigValue("Identities", "config", AppIdentitiesConfigModel.class);
    }

}
