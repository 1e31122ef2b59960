package net.obnevex.protos.currencies.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.currencies.infra.model.FncCurrenciesConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "Currencies")
public class FncCurrenciesConfigModuleService implements AppConfigModuleService{
    @Autowired
    private AppSettingsService settings;

    public FncCurrenciesConfigModel updateModuleConfig(FncCurrenciesConfigModel value) {
        settings.updateConfigValue("Currencies","config",  value);
        return value;
    }

    public FncCurrenciesConfigModel findModuleConfig() {
        return settings.findConfigValue("Currencies","config",FncCurrenciesConfigModel.class);
    }
}
