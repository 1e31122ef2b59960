package net.obnevex.protos.dynaforms.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.dynaforms.infra.model.DynaFormsConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppService(module = "DynaForms")
@Generated
public class DynaFormsConfigModuleService implements AppConfigModuleService {
    
    @Autowired
    private AppSettingsService settings;

    public DynaFormsConfigModel updateModuleConfig(DynaFormsConfigModel value) {
        settings.updateConfigValue("DynaForms", "config", value);
        return value;
    }

    public DynaFormsConfigModel findModuleConfig() {
        return settings.findConfigValue("DynaForms", "config", DynaFormsConfigModel.class);
    }

}
