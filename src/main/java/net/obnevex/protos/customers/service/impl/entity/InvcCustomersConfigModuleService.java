package net.obnevex.protos.customers.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.customers.infra.model.InvcCustomersConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "Customers")
public class InvcCustomersConfigModuleService implements AppConfigModuleService {

    @Autowired
    private AppSettingsService settings;

    public InvcCustomersConfigModel updateModuleConfig(InvcCustomersConfigModel value) {
        settings.updateConfigValue("Customers", "config", value);
        return value;
    }

    public InvcCustomersConfigModel findModuleConfig() {
        return settings.findConfigValue("Customers", "config", InvcCustomersConfigModel.class);
    }
}
