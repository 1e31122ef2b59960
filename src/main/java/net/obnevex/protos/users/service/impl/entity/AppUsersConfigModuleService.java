package net.obnevex.protos.users.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.users.infra.model.AppUsersConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "Users")
public class AppUsersConfigModuleService implements AppConfigModuleService {
    @Autowired private AppSettingsService settings; 
     public AppUsersConfigModel updateModuleConfig(AppUsersConfigModel value) {
        settings.updateConfigValue("Users","config",value);
        return value;
    } 
     public AppUsersConfigModel findModuleConfig() {
        return settings.findConfigValue("Users","config",AppUsersConfigModel.class);
    }
}
