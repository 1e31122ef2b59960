package net.obnevex.protos.edu.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.edu.infra.model.EduConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "Edu")
public class EduConfigModuleService implements AppConfigModuleService {

    @Autowired
    private AppSettingsService settings;

    public EduConfigModel updateModuleConfig(EduConfigModel value) {
        settings.updateConfigValue("Edu", "config", value);
        return value;
    }

    public EduConfigModel findModuleConfig() {
        return settings.findConfigValue("Edu", "config", EduConfigModel.class);
    }

}
