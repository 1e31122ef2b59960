package net.obnevex.protos.announcements.service.impl.entity;

import net.obnevex.protos.announcements.infra.model.AppAnnouncementsConfigModel;
import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "Announcements")
public class AppAnnouncementsConfigModuleService implements AppConfigModuleService {
    @Autowired
    private AppSettingsService settings;

    public AppAnnouncementsConfigModel updateModuleConfig(AppAnnouncementsConfigModel conf) {
        settings.updateConfigValue("Announcements", "config",conf);
        return conf;
    }

    public AppAnnouncementsConfigModel findModuleConfig() {
        return settings.findConfigValue("Announcements", "config",AppAnnouncementsConfigModel.class);
    }
}
