package net.obnevex.protos.institutions.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.institutions.infra.model.AppInstitutionsConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "Institutions")
public class AppInstitutionsConfigModuleService implements AppConfigModuleService {

    @Autowired
    private AppSettingsService settings;
    
    public AppInstitutionsConfigModel updateModuleConfig(AppInstitutionsConfigModel value) {
        settings.updateConfigValue("Institutions", "config", value);
        return value;
    }
    public AppInstitutionsConfigModel findModuleConfig(){
        return settings.findConfigValue("Institutions", "config", AppInstitutionsConfigModel.class);
    }
}
