package net.obnevex.protos.modules.fncperiods.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.modules.fncperiods.infra.model.FncPeriodsConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "FncPeriods")
public class FncPeriodsConfigModuleService implements AppConfigModuleService {
    @Autowired
    private AppSettingsService settings;

    public FncPeriodsConfigModel updateModuleConfig(FncPeriodsConfigModel value) {
        settings.updateConfigValue("FncPeriods", "config", value);
        return value;
    }
    public FncPeriodsConfigModel findModuleConfig() {
        return settings.findConfigValue("FncPeriods", "config", FncPeriodsConfigModel.class);
    }
}
