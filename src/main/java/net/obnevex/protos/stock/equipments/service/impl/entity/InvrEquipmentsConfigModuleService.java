package net.obnevex.protos.stock.equipments.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentsConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "Equipments")
public class InvrEquipmentsConfigModuleService implements AppConfigModuleService {

    @Autowired
    private AppSettingsService settings;


    public InvrEquipmentsConfigModel updateModuleConfig(InvrEquipmentsConfigModel value) {
        settings.updateConfigValue("Equipments", "config", value);
        return value;
    }


    public InvrEquipmentsConfigModel findModuleConfig() {
        return settings.findConfigValue("Equipments", "config", InvrEquipmentsConfigModel.class);
    }

}
