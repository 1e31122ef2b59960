package net.obnevex.protos.modules.messages.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.modules.messages.infra.model.MxMessagesConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "Messages")
public class MxMessagesConfigModuleService implements AppConfigModuleService {
    @Autowired
    private AppSettingsService settings;

    public MxMessagesConfigModel updateModuleConfig(MxMessagesConfigModel value) {
        settings.updateConfigValue("Messages", "config", value);
        return value;
    }


    public MxMessagesConfigModel findModuleConfig() {
        return settings.findConfigValue("Messages", "config", MxMessagesConfigModel.class);
    }
}
