package net.obnevex.protos.taxes.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.taxes.infra.model.AccTaxesConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "Taxes")
public class AccTaxesConfigModuleService implements AppConfigModuleService{
    @Autowired
    private AppSettingsService settings;

    public AccTaxesConfigModel updateModuleConfig(AccTaxesConfigModel value) {
        settings.updateConfigValue("Taxes","config",  value);
        return value;
    }

    public AccTaxesConfigModel findModuleConfig() {
        return settings.findConfigValue("Taxes","config",AccTaxesConfigModel.class);
    }
}
