package net.obnevex.protos.veotaxi.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "VeoTaxi")
public class VeoTaxiConfigModuleService implements AppConfigModuleService  {
    @Autowired
    private AppSettingsService settings;

    public VeoTaxiConfigModel updateModuleConfig(VeoTaxiConfigModel value) {
        settings.updateConfigValue("VeoTaxi", "config", value);
        return value;
    }

    public VeoTaxiConfigModel findModuleConfig() {
        return settings.findConfigValue("VeoTaxi", "config", VeoTaxiConfigModel.class);
    }
}
