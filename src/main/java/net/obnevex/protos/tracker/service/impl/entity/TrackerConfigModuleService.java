package net.obnevex.protos.tracker.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.tracker.infra.model.TrackerConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppService(
        module = "Tracker"
)
@Generated
public class TrackerConfigModuleService implements AppConfigModuleService {

    @Autowired
    private AppSettingsService settings;

    public TrackerConfigModel updateModuleConfig(TrackerConfigModel value) {
        settings.updateConfigValue("Tracker", "config", value);
        return value;
    }

    public TrackerConfigModel findModuleConfig() {
        return settings.findConfigValue("Tracker", "config", TrackerConfigModel.class);
    }
}
