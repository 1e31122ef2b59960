package net.obnevex.protos.cms.service.impl.entity;

import net.obnevex.protos.cms.infra.model.AppCmsConfigModel;
import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Cms")
@AppService
public class AppCMSConfigModuleService implements AppConfigModuleService {
    @Autowired
    private AppSettingsService settings;

    /**
     * return updated value
     * @param value
     * @return return updated value
     */
    public AppCmsConfigModel updateModuleConfig(AppCmsConfigModel value) {
        settings.updateConfigValue("Cms", "config", value);
        return value;
    }

    /**
     * return  value
     * @return return  value
     */
    public AppCmsConfigModel findModuleConfig() {
        return settings.findConfigValue("Cms", "config", AppCmsConfigModel.class);
    }
}
