package net.obnevex.protos.modules.nuts.enterprise.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.NutsEnterpriseConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "NutsEnterprise")
public class NutsEnterpriseConfigModuleService implements AppConfigModuleService {

    @Autowired
    private AppSettingsService settings;

    public NutsEnterpriseConfigModel updateModuleConfig(NutsEnterpriseConfigModel value) {
        settings.updateConfigValue("NutsEnterprise", "config", value);
        return value;
    }

    public NutsEnterpriseConfigModel findModuleConfig() {
        return settings.findConfigValue("NutsEnterprise", "config", NutsEnterpriseConfigModel.class);
    }

}
