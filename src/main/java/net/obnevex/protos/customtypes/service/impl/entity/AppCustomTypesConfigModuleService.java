package net.obnevex.protos.customtypes.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.customtypes.infra.model.AppCustomTypesConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(
        module = "CustomTypes"
)
public class AppCustomTypesConfigModuleService implements AppConfigModuleService {

    @Autowired
    private AppSettingsService settings;

    public AppCustomTypesConfigModel updateModuleConfig(AppCustomTypesConfigModel value) {
        settings.updateConfigValue("CustomTypes", "config", value);
        return value;
    }

    public AppCustomTypesConfigModel findModuleConfig() {
        return settings.findConfigValue("CustomTypes", "config", AppCustomTypesConfigModel.class);
    }
}
