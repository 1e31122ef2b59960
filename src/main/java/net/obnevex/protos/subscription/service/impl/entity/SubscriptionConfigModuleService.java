package net.obnevex.protos.subscription.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.subscription.infra.model.SubscriptionConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "Subscription")
public class SubscriptionConfigModuleService implements AppConfigModuleService {

    @Autowired
    private AppSettingsService settings;

    public SubscriptionConfigModel updateModuleConfig(SubscriptionConfigModel value) {
        settings.updateConfigValue("Subscription", "config", value);
        return value;
    }

    public SubscriptionConfigModel findModuleConfig() {
        return settings.findConfigValue("Subscription", "config", SubscriptionConfigModel.class);
    }

}
