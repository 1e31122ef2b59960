package net.obnevex.protos.multitenancy.admin.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.multitenancy.admin.infra.model.AppMultiTenancyAdminConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "MultiTenancyAdmin")
public class ManagerConfigModuleService implements AppConfigModuleService {

    @Autowired
    private AppSettingsService settings;

    public AppMultiTenancyAdminConfigModel updateModuleConfig(AppMultiTenancyAdminConfigModel value) {
        settings.updateConfigValue("MultiTenancyAdmin", "config", value);
        return value;
    }

    public AppMultiTenancyAdminConfigModel findModuleConfig(){
        return settings.findConfigValue("MultiTenancyAdmin", "config", AppMultiTenancyAdminConfigModel.class);
    }

}
