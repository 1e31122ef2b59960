package net.obnevex.protos.stores.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.stores.infra.model.InvrStoresConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "Stores")
public class InvrStoresConfigModuleService implements AppConfigModuleService {

    @Autowired
    private AppSettingsService settings;

    public InvrStoresConfigModel updateModuleConfig(InvrStoresConfigModel value) {
        settings.updateConfigValue("Stores", "config", value);
        return value;
    }

    public InvrStoresConfigModel findModuleConfig() {
        return settings.findConfigValue("Stores", "config", InvrStoresConfigModel.class);
    }

}
