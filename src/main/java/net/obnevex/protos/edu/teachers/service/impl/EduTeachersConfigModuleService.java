package net.obnevex.protos.edu.teachers.service.impl;

import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.service.api.AppConfigModuleService;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.edu.infra.model.EduTeachersConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@AppService(module = "EduTeachers")
public class EduTeachersConfigModuleService implements AppConfigModuleService {


    @Autowired
    private AppSettingsService settings;

    public EduTeachersConfigModel updateModuleConfig(EduTeachersConfigModel value) {
        settings.updateConfigValue("EduTeachers","config",value);
        return value;
    }

    public EduTeachersConfigModel findModuleConfig() {
        return settings.findConfigValue("EduTeachers","config",EduTeachersConfigModel.class);
    }


}
