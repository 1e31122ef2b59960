package net.obnevex.protos.edu.courseevals.service.impl.entity;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.edu.courseevals.infra.model.EduEvalsConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "EduCourseEvals")
public class EduCourseEvalsConfigModuleService implements AppConfigModuleService {

    @Autowired
    private AppSettingsService settings;

    public EduEvalsConfigModel updateModuleConfig(EduEvalsConfigModel value) {
        settings.updateConfigValue("EduCourseEvals", "config", value);
        return value;
    }

    public EduEvalsConfigModel findModuleConfig() {
        return settings.findConfigValue("EduCourseEvals", "config", EduEvalsConfigModel.class);
    }
}
