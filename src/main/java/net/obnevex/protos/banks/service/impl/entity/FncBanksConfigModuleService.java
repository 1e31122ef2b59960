package net.obnevex.protos.banks.service.impl.entity;

import net.obnevex.protos.banks.infra.model.FncBanksConfigModel;
import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppService(
    module="Banks"
)
@Generated
public class FncBanksConfigModuleService implements AppConfigModuleService {

    @Autowired
    private AppSettingsService settings;

    public FncBanksConfigModel updateModuleConfig(FncBanksConfigModel value) {
        settings.updateConfigValue("Banks","config",value);
        return value;
    }

    public FncBanksConfigModel findModuleConfig() {
        return settings.findConfigValue("Banks","config", FncBanksConfigModel.class);
    }
    
}
