package net.obnevex.protos.modules.products.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.modules.products.infra.model.InvrProductsConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@AppService(
        module = "Products"
)
@Service
public class InvrProductsConfigModuleService implements AppConfigModuleService {
    @Autowired
    private AppSettingsService settings;

    public InvrProductsConfigModel updateModuleConfig(InvrProductsConfigModel value) {
        this.settings.updateConfigValue("Products", "config", value);
        return value;
    }

    public InvrProductsConfigModel findModuleConfig() {
        return this.settings.findConfigValue("Products", "config", InvrProductsConfigModel.class);
    }

}
