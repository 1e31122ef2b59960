package net.obnevex.protos.inventory.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.inventory.infra.model.InvrInventoryConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@AppService(module = "Inventory")
@Generated
@Service
public class InvrInventoryConfigModuleService implements AppConfigModuleService {
    @Autowired
    private AppSettingsService settings;

    public InvrInventoryConfigModel updateModuleConfig(InvrInventoryConfigModel value) {
        settings.updateConfigValue("Inventory", "config", value);
        return value;
    }

    public InvrInventoryConfigModel findModuleConfig() {
        return settings.findConfigValue("Inventory", "config", InvrInventoryConfigModel.class);
    }
}
