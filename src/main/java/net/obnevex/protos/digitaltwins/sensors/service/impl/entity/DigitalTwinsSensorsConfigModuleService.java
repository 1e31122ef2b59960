package net.obnevex.protos.digitaltwins.sensors.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.digitaltwins.sensors.infra.model.DigitalTwinsSensorsConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service

@AppService(module = "DigitalTwinsSensors"

)

@Generated
public class DigitalTwinsSensorsConfigModuleService implements AppConfigModuleService {
    @Autowired
    private AppSettingsService settings;

    public DigitalTwinsSensorsConfigModel updateModuleConfig(DigitalTwinsSensorsConfigModel value) {
        settings.updateConfigValue("DigitalTwinsSensors", "config", value);
        return value;
    }

    public DigitalTwinsSensorsConfigModel findModuleConfig() {
        return settings.findConfigValue("DigitalTwinsSensors", "config", DigitalTwinsSensorsConfigModel.class);
    }
}
