package net.obnevex.protos.suppliers.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.suppliers.infra.model.InvcSuppliersConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppService(module = "Suppliers")
@Generated
public class InvcSuppliersConfigModuleService implements AppConfigModuleService {
    
    @Autowired
    private AppSettingsService settings;

    
    public InvcSuppliersConfigModel updateModuleConfig(InvcSuppliersConfigModel value) {
        settings.updateConfigValue("Suppliers", "config", value);
        return value;
    }

    
    public InvcSuppliersConfigModel findModuleConfig() {
        return settings.findConfigValue("Suppliers", "config", InvcSuppliersConfigModel.class);
    }

}
