package net.obnevex.protos.vehicles.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.vehicles.infra.model.AvlVehiclesConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "Vehicles")
public class AvlVehiclesConfigModuleService implements AppConfigModuleService {
    @Autowired
    private AppSettingsService settings;

    public AvlVehiclesConfigModel updateModuleConfig(AvlVehiclesConfigModel value) {
        settings.updateConfigValue("Vehicles", "config", value);
        return value;
    }

    public AvlVehiclesConfigModel findModuleConfig() {
        return settings.findConfigValue("Vehicles", "config",AvlVehiclesConfigModel.class);
    }

}
