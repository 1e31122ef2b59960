package net.obnevex.protos.edu.administratives.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.edu.administratives.infra.model.EduAdministrativeConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@AppService(module = "EduAdministratives")
@Service
@Generated
public class EduAdministrativeConfigModuleService implements AppConfigModuleService {

    @Autowired
    private AppSettingsService settings;

    public EduAdministrativeConfigModel updateModuleConfig(EduAdministrativeConfigModel value) {
        settings.updateConfigValue("EduAdministratives", "config", value);
        return value;
    }

    public EduAdministrativeConfigModel findModuleConfig() {
        return settings.findConfigValue("EduAdministratives", "config", EduAdministrativeConfigModel.class);
    }
}
