package net.obnevex.protos.multitenancy.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.multitenancy.infra.model.MultiTenancyConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "MultiTenancy")
public class MultiTenancyConfigModuleService implements AppConfigModuleService {

    @Autowired
    private AppSettingsService settings;

    public MultiTenancyConfigModel updateModuleConfig(AppPrincipal principal, MultiTenancyConfigModel o) {
        settings.updateConfigValue("MultiTenancy", "config", o);
        return o;
    }

    public MultiTenancyConfigModel findModuleConfig(AppPrincipal principal) {
        return (MultiTenancyConfigModel) settings.findConfigValue("MultiTenancy", "config", MultiTenancyConfigModel.class);
    }
}
