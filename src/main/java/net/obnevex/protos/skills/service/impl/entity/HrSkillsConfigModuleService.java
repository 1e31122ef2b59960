package net.obnevex.protos.skills.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.modules.skills.infra.model.HrSkillsConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "Skills")
public class HrSkillsConfigModuleService implements AppConfigModuleService {

    @Autowired
    private AppSettingsService settings;

    public HrSkillsConfigModuleService() {
    }

    public HrSkillsConfigModel updateModuleConfig(HrSkillsConfigModel value) {
        settings.updateConfigValue("Skills", "config", value);
        return value;
    }

    public HrSkillsConfigModel findModuleConfig() {
        return settings.findConfigValue("Skills"
                , "config",
                HrSkillsConfigModel.class);
    }
}
