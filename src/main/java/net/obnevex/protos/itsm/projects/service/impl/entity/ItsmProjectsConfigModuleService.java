package net.obnevex.protos.itsm.projects.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.itsm.projects.infra.model.ItsmProjectsConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "ItsmProjects")
public class ItsmProjectsConfigModuleService implements AppConfigModuleService {
    @Autowired
    private AppSettingsService settings;

    public ItsmProjectsConfigModel updateModuleConfig(ItsmProjectsConfigModel value) {
        settings.updateConfigValue("ItsmProjects", "config",value);
        return value;
    }

    public ItsmProjectsConfigModel findModuleConfig() {
        return settings.findConfigValue("ItsmProjects", "config",ItsmProjectsConfigModel.class);
    }

}
