package net.obnevex.protos.locations.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.locations.infra.model.AppLocationsConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "Locations")
public class AppLocationsConfigModuleService implements AppConfigModuleService {

    @Autowired
    private AppSettingsService settings;

    public AppLocationsConfigModel updateModuleConfig(AppLocationsConfigModel value) {
        settings.updateConfigValue("Locations", "config", value);
        return value;
    }

    public AppLocationsConfigModel findModuleConfig() {
        return settings.findConfigValue("Locations", "config", AppLocationsConfigModel.class);
    }
}
