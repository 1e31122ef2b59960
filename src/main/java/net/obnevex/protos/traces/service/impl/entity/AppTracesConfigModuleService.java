package net.obnevex.protos.traces.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.traces.infra.model.AppTracesConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "Traces")

public class AppTracesConfigModuleService implements AppConfigModuleService {

    @Autowired
    @Lazy
    private AppSettingsService settings;

    public AppTracesConfigModel updateModuleConfig(AppTracesConfigModel value) {
        settings.updateConfigValue("Traces", "config", value);
        return value;
    }

    public AppTracesConfigModel findModuleConfig() {
        return settings.findConfigValue("Traces", "config", AppTracesConfigModel.class);
    }
}
