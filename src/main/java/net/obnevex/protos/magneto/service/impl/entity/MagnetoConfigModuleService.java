package net.obnevex.protos.magneto.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.magneto.infra.model.AppMagnetoConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppService(module = "Magneto")
@Generated
public class MagnetoConfigModuleService implements AppConfigModuleService {

    @Autowired
    private AppSettingsService settings;

    public AppMagnetoConfigModel updateModuleConfig(AppMagnetoConfigModel value) {
        settings.updateConfigValue("Magneto", "config", value);
        return value;
    }

    public AppMagnetoConfigModel findModuleConfig() {
        return settings.findConfigValue("Magneto", "config", AppMagnetoConfigModel.class);
    }

}
